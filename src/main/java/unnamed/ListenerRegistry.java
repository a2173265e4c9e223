/*
 * Ties one component to two sets, its dependencies and its dependents, both starting empty.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet dependencies = new HashSet();
    public final Component component;
    public final HashSet dependents = new HashSet();

    public ListenerRegistry(Component component) {
        this.component = component;
    }
}
