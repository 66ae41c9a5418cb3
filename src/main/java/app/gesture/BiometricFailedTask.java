/*
 * Remote action that calls onAuthenticationFailed on the held callback. Binder errors surface as
 * RemoteException to whoever runs it.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports a biometric that was read but not recognised.
 */
public final class BiometricFailedTask implements RemoteAction {
    private final BiometricCallback callback;

    public BiometricFailedTask(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onAuthenticationFailed();
    }
}
