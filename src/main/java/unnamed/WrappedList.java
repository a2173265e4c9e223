/*
 * List that also exposes the list it wraps through getUnderlyingElements.
 */
package unnamed;

import java.util.List;

public interface WrappedList
extends List {
    public List getUnderlyingElements();
}
