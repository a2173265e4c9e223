/*
 * Wraps an optional name and an array of DrmSchemeData, parcelled as the name followed by the
 * typed array. The varargs constructor sorts the array in place with this object as comparator,
 * cloning it first when z is true, so equals and hashCode compare entries in a canonical order.
 * The Parcel constructor reads the array back without re-sorting, and writeToParcel writes the
 * already-sorted array, so a round trip keeps the order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

/**
 * Holds scheme data kept sorted by UUID, with the default UUID ordered last; it is its own
 * comparator for that sort.
 */
public final class SortedItemArray implements Comparator, Parcelable {
    public static final Parcelable.Creator<SortedItemArray> CREATOR = new ParcelCreator(5);
    /**
     * A value of 0 means the hash is not yet computed. A real hash of 0 is recomputed on every
     * call.
     */
    public int cachedHash;
    public final DrmSchemeData[] items;
    public final String name;
    public final int size;

    public SortedItemArray(Parcel parcel) {
        this.name = parcel.readString();
        DrmSchemeData[] schemeDatas = (DrmSchemeData[]) parcel.createTypedArray(DrmSchemeData.CREATOR);
        String deviceInfo = Util.DEVICE_INFO;
        this.items = schemeDatas;
        this.size = this.items.length;
    }

    /**
     * An equal name, including two nulls, returns this. Otherwise a new instance shares the same
     * items without cloning and sorts the already-sorted array again.
     */
    public final SortedItemArray withName(String n) {
        if (Objects.equals(this.name, n)) {
            return this;
        }
        return new SortedItemArray(n, false, this.items);
    }

    @Override
    public final int compare(Object obj, Object other) {
        DrmSchemeData schemeData = (DrmSchemeData) obj;
        DrmSchemeData schemeData2 = (DrmSchemeData) other;
        UUID uuid = UuidConstants.DEFAULT_UUID;
        // The default UUID sorts after every other UUID; two default entries compare equal.
        return uuid.equals(schemeData.uuid) ? uuid.equals(schemeData2.uuid) ? 0 : 1 : uuid.equals(schemeData2.uuid) ? -1 : schemeData.uuid.compareTo(schemeData2.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SortedItemArray.class != obj.getClass()) {
            return false;
        }
        SortedItemArray otherArray = (SortedItemArray) obj;
        // Items are compared element by element in sorted order, so the same entries supplied in
        // different orders compare equal.
        return Objects.equals(this.name, otherArray.name) && Arrays.equals(this.items, otherArray.items);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            // With a null name this is just Arrays.hashCode of the items, since the name term
            // contributes 0.
            this.cachedHash = (this.name == null ? 0 : this.name.hashCode()) * 31 + Arrays.hashCode(this.items);
        }
        return this.cachedHash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeString(this.name);
        // The write order, name then array, must match the read order in the Parcel constructor.
        parcel.writeTypedArray(this.items, 0);
    }

    public SortedItemArray(String name, boolean z, DrmSchemeData... schemeDataArr) {
        this.name = name;
        // When z is true, sorting happens on a copy and the caller's array keeps its order. When
        // false, the caller's array itself is reordered.
        schemeDataArr = z ? (DrmSchemeData[]) schemeDataArr.clone() : schemeDataArr;
        this.items = schemeDataArr;
        this.size = schemeDataArr.length;
        Arrays.sort(schemeDataArr, this);
    }
}
