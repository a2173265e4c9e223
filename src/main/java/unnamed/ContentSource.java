/*
 * Mutable record of a timeline and a style block, tagged with whether it came from a document or
 * from render options.
 */
package unnamed;

public final class ContentSource {
    public static final int KIND_DOCUMENT = 1;
    public static final int KIND_RENDER_OPTIONS = 2;

    public int sourceKind;
    public MutableTimeline content;
    public StyleBlock options;

    public String toString() {
        String kindStr;
        switch (sourceKind) {
            case KIND_DOCUMENT: kindStr = "Document"; break;
            case KIND_RENDER_OPTIONS: kindStr = "RenderOptions"; break;
            // Any other kind, including the unset default 0, prints as "null".
            default: kindStr = "null"; break;
        }
        return content + " {...} (src=" + kindStr + ")";
    }
}
