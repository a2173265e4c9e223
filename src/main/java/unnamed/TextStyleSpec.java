/*
 * Holds an RGB triple plus shared constants: a pattern matching runs of whitespace and four fixed
 * keyword sets.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextStyleSpec {
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");
    /**
     * Each set is built once at class load, and the trailing count equals the number of keywords
     * in its array.
     */
    public static final ImmutableHashSet AUTO_NONE_VALUES = ImmutableHashSet.construct(new Object[]{"auto", "none"}, 2);
    public static final ImmutableHashSet TEXT_EMPHASIS_STYLES = ImmutableHashSet.construct(new Object[]{"dot", "sesame", "circle"}, 3);
    public static final ImmutableHashSet FILL_VALUES = ImmutableHashSet.construct(new Object[]{"filled", "open"}, 2);
    public static final ImmutableHashSet MARKER_POSITIONS = ImmutableHashSet.construct(new Object[]{"after", "before", "outside"}, 3);
    public final int blue;
    public final int green;
    public final int red;

    /**
     * The components are stored as given, with no range check.
     */
    public TextStyleSpec(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
