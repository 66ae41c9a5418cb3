/*
 * A RemoteAction that, when run, reports an internal error with a fixed message about the missing
 * title. A RemoteException from the callback goes to whoever runs it.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports a prompt built without a title.
 */
public final class MissingTitleAction implements RemoteAction {
    private final BiometricCallback callback;

    public MissingTitleAction(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onBiometricAuthenticationInternalError("Biometric Dialog title cannot be null");
    }
}
