/*
 * Exposes one constant, UNSET, which the static initializer sets to 0.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class CamelCaseSplitter {
    public static final int UNSET;

    static {
        UNSET = 0;
        Pattern.compile("([a-z0-9])([A-Z])").getClass();
    }
}
