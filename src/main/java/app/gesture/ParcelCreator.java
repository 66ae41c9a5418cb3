package app.gesture;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return new ParcelState(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    // Slots start null; only createFromParcel builds ParcelState instances.
    return new ParcelState[size];
  }
}
