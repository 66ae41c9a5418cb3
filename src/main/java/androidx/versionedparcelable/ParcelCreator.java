package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return new ParcelImpl(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    // Slots start null; only createFromParcel builds ParcelImpl instances.
    return new ParcelImpl[size];
  }
}
