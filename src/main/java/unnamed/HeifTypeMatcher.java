/*
 * Reads the first bytes of fetched data and returns an AnimatedFrameDecoder when they match a
 * known header pattern, or null otherwise. The brand checks at offset 8, behind the file type box
 * at offset 4, run only on API 30 and above.
 */
package unnamed;

import android.os.Build;

public final class HeifTypeMatcher implements ProducerFactory {
    /**
     * Captured once at construction and passed to every decoder this factory creates.
     */
    public final boolean belowApi34;

    public HeifTypeMatcher() {
        this.belowApi34 = Build.VERSION.SDK_INT < 34;
    }

    @Override // unnamed.ProducerFactory
    public FrameDecoder create(FetchedSource data, DecodeOptions options) {
        ByteSource source = data.source.openSource();
        // Matches either animated header at offset 0, or a container header with the type tag at
        // 8, the extended chunk at 12, and bit value 2 set in byte 20. request(21) makes sure byte
        // 20 is buffered before it is read.
        if (source.rangeEquals(0L, ImageHeaders.ANIMATED_HEADER_V1) || source.rangeEquals(0L, ImageHeaders.ANIMATED_HEADER_V2) || (source.rangeEquals(0L, ImageHeaders.CONTAINER_HEADER) && source.rangeEquals(8L, ImageHeaders.CONTAINER_TYPE) && source.rangeEquals(12L, ImageHeaders.EXTENDED_CHUNK) && source.request(21L) && (source.getBuffer().byteAt(20L) & 2) > 0)) {
            return new AnimatedFrameDecoder(data.source, options, this.belowApi34);
        }
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        if (source.rangeEquals(4L, ImageHeaders.FILE_TYPE_BOX)) {
            if (source.rangeEquals(8L, ImageHeaders.ANIMATED_BRAND) || source.rangeEquals(8L, ImageHeaders.SEQUENCE_BRAND) || source.rangeEquals(8L, ImageHeaders.ALTERNATE_BRAND)) {
                return new AnimatedFrameDecoder(data.source, options, this.belowApi34);
            }
        }
        return null;
    }
}
