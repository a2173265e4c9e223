/*
 * UTF-8 byte-string markers, "<svg" and a lone "<", built once at class load for matching raw
 * content.
 */
package unnamed;

public abstract class SvgMarkers {
    public static final ByteString2 SVG_OPEN_TAG;
    public static final ByteString2 OPEN_BRACKET;

    static {
        ByteString2 empty =
                ByteString2.EMPTY;
        SVG_OPEN_TAG =
                ByteStrings.encodeUtf8("<svg");
        OPEN_BRACKET =
                ByteStrings.encodeUtf8("<");
    }
}
