/*
 * Wraps the cancel notification as a RemoteAction so it can be run later; run calls the held
 * callback once and lets any RemoteException reach whoever runs it.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports that the user closed the prompt with its cancel button.
 */
public final class CallbackRunnable implements RemoteAction {
    private final BiometricCallback callback;

    public CallbackRunnable(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onAuthenticationCancelled();
    }
}
