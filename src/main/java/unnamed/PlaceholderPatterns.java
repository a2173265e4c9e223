package unnamed;

import java.util.regex.Pattern;

/**
 * The compiled pattern is discarded, so it has no effect here.
 */
public abstract class PlaceholderPatterns {
    public static final int NO_WRAP;

    static {
        NO_WRAP = 0;
        // the compiled pattern is not stored
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
