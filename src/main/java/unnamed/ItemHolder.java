/*
 * Pairs an ItemSource with a new, initially empty raw list that callers fill.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ItemSource source;
    public final ArrayList items;

    public ItemHolder(ItemSource itemSource) {
        this.source = itemSource;
        this.items = new ArrayList();
    }
}
