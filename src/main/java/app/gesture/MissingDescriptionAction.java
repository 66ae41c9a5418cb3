/*
 * A RemoteAction that, when run, reports an internal error with a fixed message about the missing
 * description. A RemoteException from the callback goes to whoever runs it.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports a prompt built without a description.
 */
public final class MissingDescriptionAction implements RemoteAction {
    private final BiometricCallback callback;

    public MissingDescriptionAction(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onBiometricAuthenticationInternalError("Biometric Dialog description cannot be null");
    }
}
