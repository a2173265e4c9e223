/*
 * Holds a zero DEFAULT constant; class loading also constructs two Locale objects that are not
 * stored.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new Locale("", "");
        new Locale("", "");
    }
}
