/*
 * Parcelable creator that rebuilds Preference.BaseSavedState from a parcel and allocates arrays of
 * it, for restoring saved preference state.
 */
package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

public final class PreferenceSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new Preference.BaseSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed as BaseSavedState, not Object.
        return new Preference.BaseSavedState[size];
    }
}
