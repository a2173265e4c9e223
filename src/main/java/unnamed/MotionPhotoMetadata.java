/*
 * Holds five immutable long values (start positions and sizes for a photo and a video, plus a
 * photo timestamp) with value-based equals, hashCode and toString over all five fields.
 */
package unnamed;

public final class MotionPhotoMetadata implements ConfigValue {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * The argument order is not the field declaration order: photo start, photo size, timestamp,
     * video start, video size.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another MotionPhotoMetadata can compare equal,
        // and null gives false.
        if (obj != null && MotionPhotoMetadata.class == obj.getClass()) {
            MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
            return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds with 527 (17 × 31) and folds each field in as (previous + hashLong) × 31, with the
        // last field added and no final multiply. If hashLong gave 0 for all five fields, the
        // result would be 527 × 31^4 = 486695567.
        int hashLong = (ModifierChain.hashLong(this.photoStartPosition) + 527) * 31;
        int hashLong2 = (ModifierChain.hashLong(this.photoSize) + hashLong) * 31;
        int hashLong3 = (ModifierChain.hashLong(this.photoPresentationTimestampUs) + hashLong2) * 31;
        int hashLong4 = (ModifierChain.hashLong(this.videoStartPosition) + hashLong3) * 31;
        return ModifierChain.hashLong(this.videoSize) + hashLong4;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the fields in the constructor's argument order, each as name=value, separated by
        // commas.
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(this.photoStartPosition);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(this.videoStartPosition);
        sb.append(", videoSize=");
        sb.append(this.videoSize);
        return sb.toString();
    }
}
