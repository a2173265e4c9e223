/*
 * Exposes one shared ColorTokens instance, created once at class initialisation with the argument
 * 23.
 */
package unnamed;

public final class DefaultHolder {
    public static final ColorTokens DEFAULT = new ColorTokens(23);
}
