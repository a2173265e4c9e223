/*
 * Identifies an activity by its hash code, canonical class name and launching intent, and writes
 * those three fields into a parcel. equals compares all three fields, while hashCode returns only
 * the stored hash. Because equal keys must share activityHash, equal keys always have equal hash
 * codes. CREATOR is an IndexedParcelCreator with index 15, the counterpart that reads the parcel
 * back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityKey extends BaseParcelable {
    public final int activityHash;
    public final String activityClassName;
    public final Intent activityIntent;

    public static final Parcelable.Creator<ActivityKey> CREATOR = new IndexedParcelCreator(15);

    public static ActivityKey fromActivity(Activity activity) {
        // getCanonicalName returns null for classes that have no canonical name, so
        // activityClassName may be null; equals uses Objects.equals and tolerates that.
        return new ActivityKey(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActivityKey)) {
            return false;
        } else {
            ActivityKey activityKey = (ActivityKey) other;
            return this.activityHash == activityKey.activityHash
                    && Objects.equals(this.activityClassName, activityKey.activityClassName)
                    && Objects.equals(this.activityIntent, activityKey.activityIntent);
        }
    }

    public final int hashCode() {
        // This matches equals, because two keys can only be equal when their activityHash values
        // match.
        return this.activityHash;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position i is needed by finishObjectHeader to close the object after the
        // three tagged fields.
        int i = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 gets a header declaring 4 bytes, and the raw int follows it; fields 2 and 3
        // carry their own tags 2 and 3.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.activityHash);
        ParcelWriter.writeString(parcel, 2, this.activityClassName);
        ParcelWriter.writeParcelable(parcel, 3, this.activityIntent, flags);
        ParcelWriter.finishObjectHeader(parcel, i);
    }

    public ActivityKey(int activityHash, String activityClassName, Intent activityIntent) {
        this.activityHash = activityHash;
        this.activityClassName = activityClassName;
        this.activityIntent = activityIntent;
    }
}
