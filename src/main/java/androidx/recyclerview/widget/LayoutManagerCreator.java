/*
 * Creator used to rebuild StaggeredGridLayoutManager.SavedState objects from a Parcel, and to
 * allocate typed arrays of them.
 */
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutManagerCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new StaggeredGridLayoutManager.SavedState(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new StaggeredGridLayoutManager.SavedState[n];
    }
}
