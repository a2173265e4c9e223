/*
 * Holds a single shared instance of a CloneableBase subclass that adds no members.
 */
package unnamed;

public final class DefaultBehavior extends CloneableBase {
    public static final DefaultBehavior INSTANCE = new DefaultBehavior();
}
