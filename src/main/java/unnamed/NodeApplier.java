/*
 * Applies tree edits from a change applier to TreeNode objects. Removals, moves and insertions act
 * on the current node, while clearing acts on the root. Nodes are attached only in bottom-up
 * order, so the top-down insert does nothing. When a batch of changes ends, the root's owner is
 * told, provided the root is attached to one.
 */
package unnamed;

public final class NodeApplier extends BaseApplier {
    @Override
    public final void remove(int i, int i2) {
        ((TreeNode) this.current).removeAt(i, i2);
    }

    @Override
    public final void onEndChanges() {
        Object obj = this.root;
        // A root with no owner skips the end-of-changes notification.
        NodeOwner owner = ((TreeNode) obj).owner;
        if (owner != null) {
            ((AndroidOwner) owner).onEndApplyChanges();
        }
    }

    @Override
    public final void refreshCurrent() {
        ((TreeNode) this.current).refresh();
    }

    @Override
    public final void onClear() {
        Object obj = this.root;
        ((TreeNode) obj).removeAll();
    }

    @Override
    public final void move(int i, int i2, int i3) {
        ((TreeNode) this.current).move(i, i2, i3);
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        // Nodes are inserted in insertBottomUp
        TreeNode node = (TreeNode) obj;
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        TreeNode node = (TreeNode) obj;
        ((TreeNode) this.current).insertAt(i, node);
    }

    public NodeApplier(Object obj) {
        super(obj);
    }
}
