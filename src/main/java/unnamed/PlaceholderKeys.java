/*
 * Holds nine byte-string constants, each built once at class load by ByteStrings.fromText and
 * shared as a public static final field.
 */
package unnamed;

public abstract class PlaceholderKeys {
    public static final ByteStringValue placeholderKey1;
    public static final ByteStringValue placeholderKey2;
    public static final ByteStringValue placeholderKey3;
    public static final ByteStringValue placeholderKey4;
    public static final ByteStringValue placeholderKey5;
    public static final ByteStringValue placeholderKey6;
    public static final ByteStringValue placeholderKey7;
    public static final ByteStringValue placeholderKey8;
    public static final ByteStringValue placeholderKey9;

    static {
        // Reading ByteStringValue.DEFAULT before building the keys makes ByteStringValue
        // initialize first.
        ByteStringValue byteStringValue = ByteStringValue.DEFAULT;
        // The nine fields are set in declaration order and cannot be reassigned after this block.
        placeholderKey1 = ByteStrings.fromText("");
        placeholderKey2 = ByteStrings.fromText("");
        placeholderKey3 = ByteStrings.fromText("");
        placeholderKey4 = ByteStrings.fromText("");
        placeholderKey5 = ByteStrings.fromText("");
        placeholderKey6 = ByteStrings.fromText("");
        placeholderKey7 = ByteStrings.fromText("");
        placeholderKey8 = ByteStrings.fromText("");
        placeholderKey9 = ByteStrings.fromText("");
    }
}
