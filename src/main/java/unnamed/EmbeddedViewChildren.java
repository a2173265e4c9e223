/*
 * Applies insert, remove, move and clear operations to the children list of EmbeddedView nodes.
 * getChildren resolves that list from the node currently being edited. insertChild hands each
 * nested EmbeddedView a remainingDepth one lower than its parent's and refuses inserts once the
 * current node's depth is used up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EmbeddedViewChildren extends NodeApplier {
    @Override
    public final void removeChildren(int index, int count) {
        ArrayList children = getChildren();
        if (count == 1) {
            children.remove(index);
        } else {
            // subList(index, index + count) is a view, so clearing it removes that range from the
            // backing list.
            children.subList(index, count + index).clear();
        }
    }

    @Override
    public final void clearChildren() {
        Object root = this.root;
        ((EmbeddedView) root).children.clear();
    }

    @Override
    public final void moveChildren(int from, int to, int count) {
        ArrayList children = getChildren();
        // A forward move shifts later items left by count once the range is removed, so the target
        // drops by count. Example: from 1, to 5, count 2 removes items 1 and 2 and reinserts them
        // at 3.
        int normalizedTo = from > to ? to : to - count;

        if (count == 1) {
            // For a single item next to its target, the two positions are swapped with two set
            // calls instead of a remove and an add.
            if (from == to + 1 || from == to - 1) {
                children.set(from, children.set(to, children.get(from)));
            } else {
                children.add(normalizedTo, children.remove(from));
            }
        } else {
            List sublist = children.subList(from, count + from);
            // The range is copied before clearing because sublist is a view that clear would also
            // empty.
            ArrayList movedNodes = CollectionUtils.copyOf(sublist);
            sublist.clear();
            children.addAll(normalizedTo, movedNodes);
        }
    }

    @Override
    public final void insertChild(int index, Object instance) {
        ViewNode child = (ViewNode) instance;

        Object current = this.current;
        int remaining = ((EmbeddedView) current).remainingDepth;

        // A zero or negative depth on the current node stops the insert, and the message reports
        // the root's remainingDepth.
        if (remaining <= 0) {
            Object root = this.root;
            String msg = "Too many embedded views for the current surface. The maximum depth is: " + ((EmbeddedView) root).remainingDepth;
            throw new IllegalArgumentException(msg.toString());
        }

        if (child instanceof EmbeddedView embeddedView) {
            embeddedView.remainingDepth = remaining - 1;
        }

        getChildren().add(index, child);
    }

    @Override
    public final void setChildAt(int index, Object instance) {
        ViewNode newChild = (ViewNode) instance;
    }


    public final ArrayList getChildren() {
        ViewNode parent = (ViewNode) this.current;
        if (parent instanceof EmbeddedView) {
            return ((EmbeddedView) parent).children;
        }
        // The null after this line is reached only if CoroutineErrors.fail returns.
        CoroutineErrors.fail("Current node cannot accept children");
        return null;
    }

    public EmbeddedViewChildren(Object root) {
        super(root);
    }
}
