/*
 * Deferred composable call that holds every argument of one item composition and replays it when
 * invoked with a composer. The second argument is unboxed, but the flags come from the stored
 * changed value.
 */
package unnamed;

public final class RecomposeCallback extends LambdaBase implements BinaryInvokable {
    public final ContentState composer;
    public final ActionChain content;
    public final boolean forceReuse;
    public final ComposableLambda2 modifier;
    public final Object value;
    public final int changed;
    public final boolean skipEnabled;

    public RecomposeCallback(ContentState contentState, Object obj, ActionChain actionChain, boolean forceReuse, boolean skipEnabled, ComposableLambda2 composableLambda2, int i) {
        // The base is given 2, matching the two arguments invoke takes.
        super(2);
        this.composer = contentState;
        this.value = obj;
        this.content = actionChain;
        this.forceReuse = forceReuse;
        this.skipEnabled = skipEnabled;
        this.modifier = composableLambda2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 1 on the stored changed value before recomputing; a changed of 6 is passed
        // on as 7.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        // Arguments are handed over in the order composeItem expects, with the composer from the
        // first invoke argument.
        ComposeUtils.composeItem(this.composer, this.value, this.content, this.forceReuse, this.skipEnabled, this.modifier, (Composer) obj, flags);
        return UnitValue.INSTANCE;
    }
}
