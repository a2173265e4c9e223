/*
 * Saved view state that adds a selected index and an enabled flag to the parent's state. The
 * parcel constructor and writeToParcel must keep the same field order: parent state first, then
 * the index, then the flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateWithFlags extends SavedStateBase {

    /**
     * The creator argument 2 picks which subtype this shared creator builds.
     */
    public static final Parcelable.Creator<SavedStateWithFlags> CREATOR = new SavedStateCreator(2);
    public boolean enabled;
    public int selectedIndex;

    public SavedStateWithFlags(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedStateWithFlags(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.selectedIndex = parcel.readInt();
        // The flag travels as an int; any non-zero value reads back as true, and writeToParcel
        // writes 1 or 0.
        this.enabled = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
