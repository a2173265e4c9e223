/*
 * Immutable picture frame with id "APIC" that holds a MIME type, an optional description, a
 * numeric picture type and the raw image bytes; renderBody passes only the type and the bytes to
 * the metadata builder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
    public final String description;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public void renderBody(MediaMetadataBuilder mediaMetadataBuilder) {
        mediaMetadataBuilder.setArtwork(this.pictureType, this.pictureData);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame apicFrame = (ApicFrame) obj;
        // The exact class must match, as checked above; description is compared null-safely and
        // pictureData by content rather than by reference.
        if (this.pictureType != apicFrame.pictureType || !this.mimeType.equals(apicFrame.mimeType) || !Objects.equals(this.description, apicFrame.description) || !Arrays.equals(this.pictureData, apicFrame.pictureData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from (17 * 31 + pictureType) * 31, then folds in mimeType, description (0 when
        // null) and the array's content hash, multiplying by 31 between steps.
        int hashCode = HashUtils.addHash((this.pictureType + 527) * 31, 31, this.mimeType);
        String str = this.description;
        return Arrays.hashCode(this.pictureData) + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
    }

    public String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
