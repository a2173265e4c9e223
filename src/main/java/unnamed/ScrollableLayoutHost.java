/*
 * Layout node holding scroll and border settings; when attached and whenever reads it observed
 * change, it posts a MultiInvoker over itself through MathUtils.postTo.
 */
package unnamed;

public final class ScrollableLayoutHost extends LayoutHostBase implements LayoutNode, ActionListener {

    public final LayoutSpec listener;
    public final boolean enabled;
    public final float amount;
    public final BorderSpec border;
    public final Shape parent;
    public final boolean reverse;
    public final boolean vertical;
    public final boolean clip;
    public final boolean animate;
    public MutableStateCell stateHolder;

    /**
     * Stores all nine settings as given; none are checked.
     */
    public ScrollableLayoutHost(LayoutSpec listener, boolean enabled, float amount, BorderSpec border, Shape parent, boolean reverse, boolean vertical, boolean clip, boolean animate) {
        this.listener = listener;
        this.enabled = enabled;
        this.amount = amount;
        this.border = border;
        this.parent = parent;
        this.reverse = reverse;
        this.vertical = vertical;
        this.clip = clip;
        this.animate = animate;
    }

    @Override
    public final void onAttach() {
        // Both hooks post the same work, so the first attach and every later change take one
        // update path.
        MathUtils.postTo(this, new MultiInvoker(this, 1));
    }

    @Override
    public final void onObservedReadsChanged() {
        MathUtils.postTo(this, new MultiInvoker(this, 1));
    }
}
