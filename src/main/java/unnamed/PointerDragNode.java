/*
 * Modifier node that tracks a pending press from matching pointers and reports an icon through
 * onDragChanged. A main-pass event of type 4 sets dragPending and, unless the descendant check
 * clears its flag, reports the nearest ancestor's icon or this node's own. Type 5, pointer cancel
 * and detach all run cancelDrag, which hands the report to an ancestor found by traversal or
 * reports null. Subclasses decide which pointer types match and how the icon is applied.
 */
package unnamed;

import java.util.List;

public abstract class PointerDragNode extends ModifierNode implements TraversableNode, PointerInputNode, PointerBoundsNode {
    public CursorIconSpec anchor;
    /**
     * Set only by type 4 events and cleared only in cancelDrag; it makes repeated cancels do
     * nothing.
     */
    public boolean dragPending;
    public DpTouchBoundsExpansion isMine;

    public PointerDragNode(CursorIconSpec anchor, DpTouchBoundsExpansion dpTouchBoundsExpansion) {
        this.isMine = dpTouchBoundsExpansion;
        this.anchor = anchor;
    }

    public final void cancelDrag() {
        if (this.dragPending) {
            this.dragPending = false;
            // A detached node clears the flag but skips traversal and reporting.
            if (isAttached) {
                ScopeTask scopeTask = new ScopeTask(0);
                NodeTraversal.visitAncestors(this, new NodeFinder(scopeTask, 1));
                PointerDragNode found = (PointerDragNode) scopeTask.value;
                if (found != null) {
                    // A found ancestor re-reports its own icon choice; with none found, null
                    // clears the icon.
                    found.dispatchToParent();
                } else {
                    onDragChanged(null);
                }
            }
        }
    }

    public final void dispatchToParent() {
        CursorIconSpec icon;
        ScopeTask scopeTask = new ScopeTask(0);
        NodeTraversal.visitAncestors(this, new ViewStateMapper(scopeTask));
        PointerDragNode pointerDragNode = (PointerDragNode) scopeTask.value;
        // Falls back to this node's anchor when no ancestor is found or the ancestor's anchor is
        // null.
        if (pointerDragNode == null || (icon = pointerDragNode.anchor) == null) {
            icon = this.anchor;
        }
        onDragChanged(icon);
    }

    @Override
    public final long getSnapPadding() {
        // Without an expansion the padding is zero. Otherwise 10, 40, 10 and 40 dp are rounded to
        // pixels by the owner's density; density 2 gives 20, 80, 20 and 80.
        if (this.isMine == null) {
            return PackedBounds.ZERO;
        }
        DensityScope density = IconFactoryDefault.requireOwnerNode(this).density;
        int flags = PackedBounds.flags;
        return EncryptionState.pack(density.roundToPx(10.0f), density.roundToPx(40.0f), density.roundToPx(10.0f), density.roundToPx(40.0f));
    }

    @Override
    public final void onCancelPointerInput() {
        cancelDrag();
    }

    @Override
    public final void onDetach() {
        cancelDrag();
    }

    public abstract void onDragChanged(CursorIcon icon);

    public abstract boolean matchesPointer(int type);

    public final void startPress() {
        OnceFlag onceFlag = new OnceFlag(0);
        // The flag starts true and DescendantCheck may clear it; if it does, nothing is
        // dispatched.
        onceFlag.value = true;
        NodeTraversal.visitDescendants(this, new DescendantCheck(onceFlag));
        if (onceFlag.value) {
            dispatchToParent();
        }
    }

    @Override
    public final void onPointerEvent(ActionList actionList, EventPass pass, long bounds) {
        List list;
        if (pass == EventPass.Main) {
            int i = 0;
            // Returns unless at least one action matches; only then is the list's type examined.
            while (true) {
                list = actionList.items;
                if (i >= list.size()) {
                    return;
                }
                if (matchesPointer(((Action) list.get(i)).type)) {
                    break;
                } else {
                    i++;
                }
            }
            int type = actionList.type;
            if (type == 4) {
                this.dragPending = true;
                startPress();
            } else if (type == 5) {
                cancelDrag();
            }
        }
    }
}
