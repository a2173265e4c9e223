/*
 * Saved view state that adds one checked flag to the parent state, written to the parcel as a
 * single byte after the parent's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ToggleSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ToggleSavedState> CREATOR = new SavedStateCreator(1);
    public boolean checked;

    @Override // android.view.AbsSavedState, android.view.View.BaseSavedState
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ToggleSavedState(Parcel parcel) {
        super(parcel);
        // The byte is read in the order writeToParcel wrote it; any nonzero byte means checked.
        this.checked = parcel.readByte() != 0;
    }

    public ToggleSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
