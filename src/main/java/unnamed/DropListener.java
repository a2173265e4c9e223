/*
 * Contract for a drop target: it checks events and positions, receives the drop, and reports a
 * priority; accepts defaults to true.
 */
package unnamed;

public interface DropListener {
    boolean canDrop(DropEvent event, DropPosition position);

    void onDrop(DropPosition position, long timestamp, DropEvent event, int dragId, boolean gesture);

    boolean isDropTarget(DropPosition position);

    default boolean accepts(ModifierNode descriptor) {
        return true;
    }

    boolean matchesEvent(ModifierNode descriptor);

    int getPriority();
}
