package projekt.launcher.biometrics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives the outcome of a biometric prompt. Binder-based, so the callback can travel in an
 * intent to BiometricActivity and be called from there.
 */
public interface BiometricCallback extends IInterface {
    void onSdkVersionNotSupported() throws RemoteException;

    void onBiometricAuthenticationNotSupported() throws RemoteException;

    void onBiometricAuthenticationNotAvailable() throws RemoteException;

    void onBiometricAuthenticationPermissionNotGranted() throws RemoteException;

    void onBiometricAuthenticationInternalError(String error) throws RemoteException;

    void onAuthenticationFailed() throws RemoteException;

    void onAuthenticationCancelled() throws RemoteException;

    void onAuthenticationSuccessful() throws RemoteException;

    void onAuthenticationHelp(int helpCode, CharSequence helpString) throws RemoteException;

    void onAuthenticationError(int errorCode, CharSequence errString) throws RemoteException;

    /**
     * Local binder side of the callback; the prompt runs in this process, so the binder read back
     * from a parcel is this object itself.
     */
    abstract class Stub extends Binder implements BiometricCallback {
        private static final String DESCRIPTOR = "projekt.launcher.biometrics.BiometricCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BiometricCallback asInterface(IBinder binder) {
            return binder == null ? null : (BiometricCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
