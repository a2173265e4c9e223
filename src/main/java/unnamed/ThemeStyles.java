/*
 * Holds three styles, each wrapped in SynchronizedLazy around a StyleInit with its own code (27,
 * 28, 29), plus a theme whose four values are all null.
 */
package unnamed;

public abstract class ThemeStyles {
    public static final SynchronizedLazy primaryStyle = new SynchronizedLazy(new StyleInit(27));
    public static final SynchronizedLazy secondaryStyle = new SynchronizedLazy(new StyleInit(28));
    public static final SynchronizedLazy accentStyle = new SynchronizedLazy(new StyleInit(29));
    public static final ThemeValues emptyTheme = new ThemeValues(null, null, null, null);
}
