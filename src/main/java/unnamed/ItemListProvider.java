package unnamed;

import java.util.List;

/**
 * Provides a list of items.
 */
public interface ItemListProvider {
    /**
     * Returns the items, with no element type given.
     */
    List getItems();
}
