/*
 * Holds one shared Defaults4 instance, created when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final Defaults4 defaults = new Defaults4();
}
