/*
 * Raw-typed Parcelable creator: it rebuilds MultiSelectListPreference.SavedState objects from a
 * Parcel and allocates typed arrays of them, returning both as Object types.
 */
package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.MultiSelectListPreference;

public final class PreferenceStateCreator
        implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        return new MultiSelectListPreference.SavedState(parcel);
    }

    @Override
    public Object[] newArray(final int capacity) {
        return new MultiSelectListPreference.SavedState[capacity];
    }
}
