/*
 * Abstract predicate over a Receiver, with negation and a mutable children list for subclasses.
 */
package unnamed;

import java.util.ArrayList;

public abstract class NodeFilter {
    public ArrayList children;

    public abstract boolean appliesTo(Receiver receiver);

    public abstract NodeFilter negate();

    public abstract boolean matches(Receiver receiver);
}
