/*
 * Three mutable flags, each false until a caller sets it.
 */
package unnamed;

public final class BooleanFlags implements FlagSet {
    public boolean enabled;
    public boolean visible;
    public boolean active;
}
