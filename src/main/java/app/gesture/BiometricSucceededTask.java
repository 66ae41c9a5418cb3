/*
 * Remote action that calls onAuthenticationSuccessful on the held callback. Binder errors surface
 * as RemoteException to whoever runs it.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports a recognised biometric.
 */
public final class BiometricSucceededTask implements RemoteAction {
    private final BiometricCallback callback;

    public BiometricSucceededTask(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onAuthenticationSuccessful();
    }
}
