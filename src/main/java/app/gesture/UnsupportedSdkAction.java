/*
 * Remote action whose run calls the biometric callback's onSdkVersionNotSupported and does nothing
 * else.
 */
package app.gesture;

import android.os.RemoteException;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Reports an Android release without fingerprint support.
 */
public final class UnsupportedSdkAction implements RemoteAction {
    private final BiometricCallback callback;

    public UnsupportedSdkAction(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws RemoteException {
        callback.onSdkVersionNotSupported();
    }
}
