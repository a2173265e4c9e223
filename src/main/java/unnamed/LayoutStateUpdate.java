/*
 * Callback that marks the node's M0() state inactive and stores the captured start and end values
 * in it. It then hands that same state to onUpdate's current callback, if any, and returns the
 * unit value.
 */
package unnamed;

public final class LayoutStateUpdate extends LambdaBase implements Function0 {
    public final LayoutNode node;
    public final long startValue;
    public final long endValue;
    public final GestureCallbacks callbackHolder;

    public LayoutStateUpdate(LayoutNode node, long startValue, long endValue, GestureCallbacks callbackHolder) {
        super(0);
        this.node = node;
        this.startValue = startValue;
        this.endValue = endValue;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final Object invoke() {
        LayoutNode node = this.node;
        node.M0().active = false;
        node.M0().start = startValue;
        node.M0().end = endValue;
        // Read on each invoke, so a callback set after construction is used; null skips
        // notification.
        UnaryCallback callback = callbackHolder.onUpdate.current();
        if (callback != null) {
            callback.invoke(node.M0());
        }
        return UnitValue.INSTANCE;
    }
}
