/*
 * Reports whether reordering is enabled and returns items for a key.
 */
package unnamed;

import java.util.List;

public interface ReorderLookup {
    boolean isEnabled();

    List itemsAt(Integer num);
}
