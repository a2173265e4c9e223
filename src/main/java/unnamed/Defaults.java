/*
 * Exposes the default flush policy as a shared constant for implementers.
 */
package unnamed;

public interface Defaults {
    public static final FlushPolicy DEFAULT_OPTIONS = FlushPolicy.DEFAULT;
}
