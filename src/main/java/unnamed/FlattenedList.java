/*
 * Builds a list of content nodes with any nested FlattenedList spliced inline, so the stored list
 * is never deeper than one level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlattenedList extends ContentNode implements ItemListProvider {
    public final ArrayList flattened;

    public FlattenedList(List list) {
        ArrayList arrayList = new ArrayList();
        for (ContentNode node : (List<ContentNode>) list) {
            // A nested FlattenedList is already flat, so copying its items keeps one level; for
            // example [a, Flat[b, c], d] becomes [a, b, c, d].
            if (node instanceof FlattenedList) {
                CollectionUtils.addAll(((ItemListProvider) node).getItems(), arrayList);
            } else {
                arrayList.add(node);
            }
        }
        this.flattened = arrayList;
    }

    @Override
    public final List getItems() {
        return this.flattened;
    }
}
