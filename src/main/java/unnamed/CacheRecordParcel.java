/*
 * Holds one cached record and writes it to an Android Parcel as numbered fields inside one framed
 * object; CREATOR rebuilds instances when the parcel is read.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CacheRecordParcel extends BaseParcelable {
    public static final Parcelable.Creator<CacheRecordParcel> CREATOR = new IndexedCreator(22);
    public final long timestamp;
    public final String tag;
    public final Bundle extras;
    public final int flags;
    public final long expiresAt;
    /**
     * key and payload stay mutable after construction, so what gets written is whatever they hold
     * when writeToParcel runs.
     */
    public String key;
    public byte[] payload;

    /**
     * Arguments arrive in field-number order: timestamp 1, payload 2, tag 3, extras 4, flags 5,
     * expiresAt 6, key 7.
     */
    public CacheRecordParcel(long j, byte[] bArr, String str, Bundle bundle, int i, long j3, String str2) {
        this.timestamp = j;
        this.payload = bArr;
        this.tag = str;
        this.extras = bundle;
        this.flags = i;
        this.expiresAt = j3;
        this.key = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        long j = this.timestamp;
        // Fixed-width fields get a header carrying their byte size: 8 for each long, 4 for the
        // int.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(j);
        byte[] bArr = this.payload;
        // A null payload writes nothing, so field 2 is absent from the parcel rather than present
        // and empty.
        if (bArr != null) {
            int payloadHeader = ParcelWriter.beginObject(parcel, 2);
            parcel.writeByteArray(bArr);
            ParcelWriter.finishObject(parcel, payloadHeader);
        }
        ParcelWriter.writeString(parcel, 3, this.tag);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        int i3 = this.flags;
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(i3);
        long j3 = this.expiresAt;
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(j3);
        ParcelWriter.writeString(parcel, 7, this.key);
        ParcelWriter.finishObject(parcel, header);
    }
}
