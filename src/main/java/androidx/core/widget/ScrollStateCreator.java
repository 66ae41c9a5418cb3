/*
 * Parcelable creator that rebuilds NestedScrollView.SavedState from a Parcel and allocates
 * correctly typed SavedState arrays for Android unmarshalling.
 */
package androidx.core.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScrollStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel src) {
        return new NestedScrollView.SavedState(src);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NestedScrollView.SavedState[size];
    }
}
