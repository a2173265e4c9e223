package unnamed;

/**
 * Wraps a string value under a fixed type tag.
 */
public final class TaggedString implements t50 {

    public final String value;

    public TaggedString(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        // "strn" as a little-endian four-character code
        return 1852994675;
    }
}
