/*
 * Reports to a PlaybackListener whether the node is attached and its view has anything focusable,
 * and, when findFocus returns a focused view, that view's bounds relative to the node's view.
 */
package unnamed;

import android.view.View;

public final class FocusedSemantics extends ModifierNode implements AppEventHandler {
    @Override // unnamed.AppEventHandler
    public final void handle(PlaybackListener playbackListener) {
        View view = SelectorViewHolder.getView(this);
        playbackListener.setEnabled(node.isAttached && SelectorViewHolder.getView(this).hasFocusable());
        View focused = view.findFocus();
        if (focused != null) {
            playbackListener.onMetadata(SemanticsUtil.relativeBounds(focused, view));
        }
    }
}
