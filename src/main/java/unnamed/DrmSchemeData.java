/*
 * Holds a UUID, an optional URL string, a MIME type and a byte payload, and moves them across
 * Android Parcels. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must change together. Equality compares all four fields, with the byte
 * array compared by content. hashCode caches its result in a mutable field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    /**
     * The Parcelable factory that rebuilds instances when Android unparcels them.
     */
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new DrmSchemeDataCreator(6);
    public final byte[] data;
    /**
     * Holds the cached hashCode, where 0 means not yet computed, so an instance whose real hash is
     * 0 recomputes it on every call.
     */
    public int hash;
    public final String licenseUrl;
    public final String mimeType;
    public final UUID uuid;

    /**
     * uuid and the type string must be non-null, because getClass() throws NullPointerException on
     * null; the URL and the byte array may be null.
     */
    public DrmSchemeData(UUID uuid, String str, String str2, byte[] bArr) {
        uuid.getClass();
        this.uuid = uuid;
        this.licenseUrl = str;
        str2.getClass();
        this.mimeType = MimeTypes.normalize(str2);
        this.data = bArr;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        return Objects.equals(this.licenseUrl, drmSchemeData.licenseUrl) && Objects.equals(this.mimeType, drmSchemeData.mimeType) && Objects.equals(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data);
    }

    @Override
    public final int hashCode() {
        // Folds uuid, licenseUrl (0 when null) and mimeType with the multiplier 31, then adds the
        // content hash of data; a null array contributes 0.
        if (this.hash == 0) {
            int i = this.uuid.hashCode() * 31;
            String str = this.licenseUrl;
            int h = ComposerErrors.combine((i + (str == null ? 0 : str.hashCode())) * 31, 31, this.mimeType);
            this.hash = Arrays.hashCode(this.data) + h;
        }
        return this.hash;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The UUID travels as two longs, most significant first, and the Parcel constructor
        // rebuilds it in that same order.
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public DrmSchemeData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseUrl = parcel.readString();
        String readString = parcel.readString();
        String str = ParcelConstants.DEFAULT_TAG;
        this.mimeType = readString;
        this.data = parcel.createByteArray();
    }
}
