package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LayoutManagerCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new StaggeredGridLayoutManager.uF4yrt1Qsmycsx9kj96hmcF2(parcel);
    }

    /**
     * Returns an array of nulls of length n, as Parcelable.Creator requires.
     */
    @Override
    public Object[] newArray(int n) {
        return new StaggeredGridLayoutManager.uF4yrt1Qsmycsx9kj96hmcF2[n];
    }
}
