/*
 * Adapts a BiometricCallback to a RemoteAction, so that running the action tells the callback that
 * biometric authentication is not available.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

public final class BiometricUnavailableRunnable implements RemoteAction {
  private final BiometricCallback callback;

  public BiometricUnavailableRunnable(BiometricCallback callback) {
    this.callback = callback;
  }

  @Override public final void run() throws RemoteException {
    callback.onBiometricAuthenticationNotAvailable();
  }
}
