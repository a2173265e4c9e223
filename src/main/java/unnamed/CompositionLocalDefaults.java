/*
 * Holds one shared composition local, created once at class load.
 */
package unnamed;

public abstract class CompositionLocalDefaults {
    public static final CompositionLocal DEFAULT = new CompositionLocal(new CompositionDefaultsProvider(8));
}
