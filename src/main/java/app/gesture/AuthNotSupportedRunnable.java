/*
 * Defers a single notification to a biometric callback that authentication is unsupported; any
 * RemoteException the callback throws propagates from run.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

public final class AuthNotSupportedRunnable implements RemoteAction {

  private final BiometricCallback callback;

  public AuthNotSupportedRunnable(final BiometricCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() throws RemoteException {
    // Runs on every call to run, so each call sends the notification again.
    this.callback.onBiometricAuthenticationNotSupported();
  }
}
