package unnamed;

/**
 * Content scale modes, each with an int used as its wire value; UNRECOGNIZED holds -1, outside the
 * 0 to 3 range of the real modes.
 */
public enum ContentScaleMode implements ProtocolEnum {
    UNSPECIFIED_CONTENT_SCALE  (0),
    FIT  (1),
    CROP  (2),
    FILL_BOUNDS (3),
    UNRECOGNIZED (-1);

    public final int wireValue;

    ContentScaleMode(int wireValue) {
        this.wireValue = wireValue;
    }
}
