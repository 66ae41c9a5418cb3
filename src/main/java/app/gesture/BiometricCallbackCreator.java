/*
 * Parcelable creator for BiometricCallbackParcelable.
 */
package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Rebuilds a BiometricCallbackParcelable from the callback binder written into the parcel.
 */
public final class BiometricCallbackCreator implements Parcelable.Creator<BiometricCallbackParcelable> {

    @Override
    public BiometricCallbackParcelable createFromParcel(Parcel parcel) {
        // The parcel must hold a strong binder at its current position. asInterface returns the
        // local object when it lives in this process, otherwise a proxy for it.
        return new BiometricCallbackParcelable(BiometricCallback.Stub.asInterface(parcel.readStrongBinder()));
    }

    @Override
    public BiometricCallbackParcelable[] newArray(int size) {
        // Array factory required by Parcelable.Creator; the elements start null.
        return new BiometricCallbackParcelable[size];
    }
}
