/*
 * One callback class with two behaviours, picked by the variant number and bound to a view holder.
 * Variant 0 forwards an accessibility event from the owner view to its parent, and any other
 * variant re-observes snapshot reads for a node.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ComposeOwnerCallback extends LambdaBase implements UnaryCallback {
    public final int variant;
    public final InteropViewHolder holder;

    public ComposeOwnerCallback(InteropViewHolder viewHolder, int i) {
        super(1);
        this.variant = i;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        InteropViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                View view = viewHolder.ownerView;
                // Returns the parent's answer boxed, so the result is true only if the parent
                // accepted the event.
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent));
            default:
                ObservedNode node = (ObservedNode) obj;
                // Reads are tracked only when the node appears in its own owners collection;
                // otherwise nothing is observed and Unit is still returned.
                if (node.owners.contains(node)) {
                    SnapshotObserverHost snapshotObserver = viewHolder.ownerView.getSnapshotObserver();
                    ComposeOwnerCallback composeOwnerCallback = viewHolder.onCommitAffectingUpdate;
                    NodeUpdateLambda update = new NodeUpdateLambda(2, node, viewHolder);
                    snapshotObserver.observer.observeReads(node, composeOwnerCallback, update);
                }
                return UnitValue.INSTANCE;
        }
    }
}
