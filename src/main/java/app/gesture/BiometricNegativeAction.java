/*
 * A RemoteAction whose run always reports the same internal-error message to the stored
 * BiometricCallback. A RemoteException thrown by the callback propagates to whoever calls run.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

public final class BiometricNegativeAction implements RemoteAction {
    private final BiometricCallback callback;

    public BiometricNegativeAction(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onBiometricAuthenticationInternalError(
                "Biometric Dialog negative button text cannot be null");
    }
}
