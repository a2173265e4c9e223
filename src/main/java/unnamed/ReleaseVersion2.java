/*
 * Immutable parcelable value for a named release with a version and a fully-rolled-out flag.
 * getVersion resolves the effective version, and equals, hashCode, toString and writeToParcel all
 * read it through that method, so they agree on the resolved value rather than the raw field.
 * writeToParcel writes numbered fields inside a block opened by beginHeader and closed by
 * finishHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ReleaseVersion2 extends BaseParcelable {

    public static final Parcelable.Creator<ReleaseVersion2> CREATOR = new ReleaseVersionCreator(10);
    public final String name;
    public final int fallbackVersion;
    public final long version;
    public final boolean fullyRolledOut;

    public ReleaseVersion2(String name, int fallbackVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }

    public final long getVersion() {
        long stored = this.version;
        // A stored -1 means "use the int fallback": version -1 with fallbackVersion 7 yields 7,
        // while any other stored value, including 0, is returned unchanged.
        return stored == -1 ? this.fallbackVersion : stored;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ReleaseVersion2) {
            ReleaseVersion2 releaseVersion2 = (ReleaseVersion2) obj;
            // fallbackVersion is compared only through getVersion, so (version -1, fallback 5)
            // equals (version 5, fallback 0) when name and flag match.
            if (Results.equal(this.name, releaseVersion2.name) && getVersion() == releaseVersion2.getVersion() && this.fullyRolledOut == releaseVersion2.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three values as equals, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), this.fullyRolledOut});
    }

    @Override
    public final String toString() {
        ValueHolder3 valueHolder3 = new ValueHolder3(this);
        valueHolder3.addPair(this.name, "name");
        valueHolder3.addPair(Long.valueOf(getVersion()), "version");
        valueHolder3.addPair(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
        return valueHolder3.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelHelper.beginHeader(parcel, 20293);
        ParcelHelper.writeString(parcel, 1, this.name);
        // Each field header gives the field number and the byte size of the raw value that
        // follows: 4 for the int, 8 for the long.
        ParcelHelper.writeHeaderField(parcel, 2, 4);
        parcel.writeInt(this.fallbackVersion);
        // The resolved version is written, so a stored -1 reaches the parcel as fallbackVersion.
        long version = getVersion();
        ParcelHelper.writeHeaderField(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelHelper.writeHeaderField(parcel, 4, 4);
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        // Must receive the position returned by beginHeader, after every field is written.
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
