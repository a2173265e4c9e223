/*
 * Joins the List contract with IteratorMarker and adds no members.
 */
package unnamed;

import java.util.List;

public interface OwnedList extends List, IteratorMarker {
}
