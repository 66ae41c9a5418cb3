/*
 * A RemoteAction that reports authentication as not available rather than as an error. A
 * RemoteException thrown by the callback goes to whoever runs it.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports that biometrics cannot be used because the device has no secure lock screen.
 */
public final class NoKeyguardAction implements RemoteAction {
    private final BiometricCallback callback;

    public NoKeyguardAction(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onBiometricAuthenticationNotAvailable();
    }
}
