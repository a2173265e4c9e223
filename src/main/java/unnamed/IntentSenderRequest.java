/*
 * Carries an IntentSender together with an Intent and two flag ints across a Parcel.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new IndexedCreator(10);
    public final IntentSender intentSender;
    public final Intent intent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        // Only the sender is null-checked; the intent is stored without a check.
        intentSender.getClass();
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Fields are written in this fixed order, and the CREATOR's reader has to read them back
        // in the same order.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
