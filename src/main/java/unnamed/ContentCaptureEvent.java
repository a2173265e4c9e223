/*
 * Immutable value record for one content-capture event, with field-by-field equality, hashing and
 * text.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ContentCaptureEventType type;
    public final CompatHolder structureCompat;

    public ContentCaptureEvent(int id, long timestamp, ContentCaptureEventType type, CompatHolder structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContentCaptureEvent) {
                ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
                // type is compared by reference with ==, while structureCompat goes through
                // Objects2.areEqual.
                if (this.id == contentCaptureEvent.id && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && Objects2.areEqual(this.structureCompat, contentCaptureEvent.structureCompat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, then timestamp, then type with multiplier 31 before structureCompat is added;
        // type must be non-null here or hashCode throws.
        int hashCode = (this.type.hashCode() + DataClassHelpers.hashLong(this.timestamp, Integer.hashCode(this.id) * 31, 31)) * 31;
        CompatHolder compatHolder = this.structureCompat;
        // A null structureCompat contributes 0 instead of throwing.
        return hashCode + (compatHolder == null ? 0 : compatHolder.hashCode());
    }

    @Override
    public final String toString() {
        // Lists the four fields in declaration order, for example ContentCaptureEvent(id=3,
        // timestamp=10, type=..., structureCompat=null).
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
