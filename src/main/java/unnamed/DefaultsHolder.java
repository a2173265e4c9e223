/*
 * Gives any implementing type the shared Defaults.INSTANCE as a constant.
 */
package unnamed;

public interface DefaultsHolder {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;
}
