package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.widget.NestedScrollView;

/**
 * Rebuilds NestedScrollView saved state from a parcel and allocates its typed arrays.
 */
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
