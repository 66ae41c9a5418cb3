/*
 * Wraps a biometric callback for passing through a Parcel; writeToParcel writes only the
 * callback's binder, so the receiver gets a binder reference, not a copy of any other state.
 */
package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.launcher3.util.UiThreadHelper;

import projekt.launcher.biometrics.BiometricCallback;

public final class BiometricCallbackParcelable implements Parcelable {
    public static final BiometricCallbackCreator CREATOR = new BiometricCallbackCreator();
    public final BiometricCallback callback;

    public BiometricCallbackParcelable(BiometricCallback biometricCallback) {
        // If the helper call returns, throw null raises a NullPointerException, so no instance
        // ever holds a null callback.
        if (biometricCallback == null) {
            UiThreadHelper.throwParameterIsNull("biometricCallback");
            throw null;
        }
        this.callback = biometricCallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            UiThreadHelper.throwParameterIsNull("dest");
            throw null;
        }
        parcel.writeStrongBinder(this.callback.asBinder());
    }
}
