/*
 * Carries a media source, a timestamp and a buffer, all fixed at construction. It serves them
 * through the ElementBase getters, and the buffer comes back as the background source.
 */
package unnamed;

public final class ElementSpec extends ElementBase {
    public final Buffer2 brush;
    public final MediaType source;
    public final long timestamp;

    public ElementSpec(MediaType mediaType, long j, Buffer2 buffer2) {
        this.source = mediaType;
        this.timestamp = j;
        this.brush = buffer2;
    }

    @Override // unnamed.ElementBase
    public final BufferedSource getBackground() {
        return this.brush;
    }

    @Override // unnamed.ElementBase
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override // unnamed.ElementBase
    public final MediaType getSource() {
        return this.source;
    }
}
