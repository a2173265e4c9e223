/*
 * Builds up a ValuePair container that getIntervals returns. The constructor creates the scope and
 * container, then runs the caller's block on this holder, and the block adds entries through
 * schedule or post. schedule wraps its arguments into lambdas, adds them with 1 and marks the
 * holder ready. post adds the given callbacks with the shared FACTORY under a caller-chosen
 * priority and does not touch ready. The static helpers fill in defaults by mask bit.
 */
package unnamed;

public final class ContentHolder2 extends IntervalContent {
    public final ValuePair container;
    public final SpanProvider scope;
    public boolean ready;
    public static final HomeModuleFactory FACTORY = new HomeModuleFactory(29);

    public ContentHolder2(UnaryCallback block) {
        this.scope = new SpanProvider(this);
        this.container = new ValuePair((byte) 0, 9);
        // Both fields must be set before the block runs, because the block may call schedule or
        // post, and both write to container.
        block.invoke(this);
    }

    @Override
    public final ValuePair getIntervals() {
        return this.container;
    }

    public static void scheduleWithDefaults(ContentHolder2 holder, String key, UnaryCallback onClose, ComposableLambda2 content, int mask) {
        // Mask bit 0 (value 1) drops the given key. contentDescription is always null on this
        // path.
        if ((mask & 1) != 0) {
            key = null;
        }

        holder.schedule(key, onClose, null, content);
    }

    public static void postWithDefaults(ContentHolder2 holder, int priority, UnaryCallback onClose, ComposableLambda2 content, int mask) {
        // Mask bit 1 (value 2) drops onClose. onDismiss is always DefaultCallbacks.DEFAULT here.
        if ((mask & 2) != 0) {
            onClose = null;
        }

        holder.post(priority, onClose, DefaultCallbacks.DEFAULT, content);
    }

    public final void schedule(Object key, UnaryCallback onClose, String contentDescription, ComposableLambda2 content) {
        // A null key yields no key factory, so the interval carries null in that slot.
        LambdaAdapter keyFactory = key != null ? new LambdaAdapter(key, 1) : null;
        CallbackLambda span = new CallbackLambda(onClose, 5);
        LambdaAdapter descriptionFactory = new LambdaAdapter(contentDescription, 1);
        ItemContentLambda itemContent = new ItemContentLambda(content, 0);
        ComposableLambda2 wrapped = new ComposableLambda2(itemContent, true, -291643851);
        GridInterval interval = new GridInterval(keyFactory, span, descriptionFactory, wrapped);
        this.container.add(1, interval);
        this.ready = true;
    }

    public final void post(int priority, UnaryCallback onClose, UnaryCallback onDismiss, ComposableLambda2 content) {
        GridInterval interval = new GridInterval(onClose, FACTORY, onDismiss, content);
        this.container.add(priority, interval);
    }
}
