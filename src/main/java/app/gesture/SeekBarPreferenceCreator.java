/*
 * Parcelable creator that rebuilds SeekBarPreference saved state from a parcel and makes typed
 * arrays of that state.
 */
package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.SeekBarPreference;

public final class SeekBarPreferenceCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SeekBarPreference.SavedState(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new SeekBarPreference.SavedState[i];
    }
}
