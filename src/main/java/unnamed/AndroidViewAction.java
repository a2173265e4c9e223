/*
 * One-argument callback whose kind, fixed at construction, picks one of three operations on the
 * captured InteropViewHolder: detaching it from a host, replacing its stored callback, or
 * forwarding a motion event to it. Kinds 0 and 1 return UnitValue.INSTANCE; the motion kind
 * returns the dispatch result as a Boolean.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;

public final class AndroidViewAction extends LambdaBase implements UnaryCallback {
    public final int kind;
    public final InteropViewHolder holder;

    public AndroidViewAction(InteropViewHolder holder, int i) {
        super(1);
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean dispatched;
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        InteropViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                // The host is detached only when the owner is a ComposeHostView, but the holder's
                // child views are cleared whatever the owner is.
                ComposeOwner owner = (ComposeOwner) obj;
                ComposeHostView hostView = owner instanceof ComposeHostView ? (ComposeHostView) owner : null;
                if (hostView != null) {
                    hostView.getAndroidViewsHandler$ui().removeViewInLayout(holder);
                    HashMap<UiNode, NodeViewHolder> layoutNodeToHolder = hostView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // Removing the holder from the holder-to-node map yields its node, which then
                    // keys the removal from the reverse map, so both maps drop the pair together.
                    Object removedNode = hostView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(holder);
                    TypeCasts.asMutableMap(layoutNodeToHolder).remove(removedNode);
                    holder.setImportantForAccessibility(0);
                }
                holder.removeAllViewsInLayout();
                return unitValue;
            case 1:
                holder.callback = (UnaryCallback) obj;
                return unitValue;
            default:
                MotionEvent motionEvent = (MotionEvent) obj;
                // Masked actions 0 to 6 are down, up, move, cancel, outside and pointer down/up,
                // sent through touch dispatch; hover and scroll actions take the generic-motion
                // path.
                switch (motionEvent.getActionMasked()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        dispatched = holder.dispatchTouchEvent(motionEvent);
                        break;
                    default:
                        dispatched = holder.dispatchGenericMotionEvent(motionEvent);
                        break;
                }
                return Boolean.valueOf(dispatched);
        }
    }
}
