/*
 * Holds a list of items together with a flag marking the result as complete.
 */
package unnamed;

import java.util.List;

public final class ListResult {
    public final List items;
    public final boolean complete;

    public ListResult(List items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }
}
