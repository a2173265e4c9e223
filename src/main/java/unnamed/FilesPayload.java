/*
 * Value holder for a file list and an orgId, with equality, hash and text form built over both;
 * orgId may be null but files must not, since equals and hashCode call methods on it.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends PayloadBase {

    public final List files;
    public final String orgId;

    public FilesPayload(List list, String str) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PayloadBase) {
            FilesPayload filesPayload = (FilesPayload) (PayloadBase) o;
            String str = this.orgId;
            // A null orgId matches only another null orgId.
            if (this.files.equals(filesPayload.files) && (str != null ? str.equals(filesPayload.orgId) : filesPayload.orgId == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes as ((files hash ^ 1000003) * 1000003) ^ orgId hash, a null orgId counting as 0.
        int iHashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ iHashCode;
    }

    @Override
    public final String toString() {
        return InlineHelpers.finishString(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }
}
