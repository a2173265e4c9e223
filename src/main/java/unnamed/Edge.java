/*
 * List-backed type whose transform passes every item through applyTransform and wraps the results,
 * in the same order, in a new Edge.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class Edge extends ListBasedType {
    @Override // unnamed.ListBasedType
    public final ListBasedType transform(Transform transform) {
        ListAccumulator builder = Collections2.newAccumulator();
        
        List list = this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.add(((Transformable) list.get(i)).applyTransform(transform));
        }

        // The accumulator is sealed before it becomes the new Edge's list.
        ListAccumulator built = Collections2.seal(builder);
        return new Edge(Objects.requireNonNull(built));
    }

    @Override
    public final String toString() {
        return "Edge";
    }

    public Edge(List list) {
        super(list);
    }
}
