/*
 * Parcelable pair of a string list and a list of v80 values. The constructor reads them in the
 * order writeToParcel writes them, names then items, so both sides must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableLists implements Parcelable {
  public static final Parcelable.Creator<ParcelableLists> CREATOR = new t9(3);
  public final ArrayList names;
  public final ArrayList items;

  public ParcelableLists(Parcel parcel) {
    this.names = parcel.createStringArrayList();
    this.items = parcel.createTypedArrayList(v80.CREATOR);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(this.names);
    dest.writeTypedList(this.items);
  }
}
