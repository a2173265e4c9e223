/*
 * Captured call to ScaffoldLayoutKt.scaffoldContent, stored as a two-argument function so the
 * scaffold content can be run again with a new Composer. The constructor keeps all thirteen
 * scaffold arguments plus a flag word i, and invoke passes them back unchanged.
 */
package unnamed;

public final class ScaffoldContentLambda implements BinaryInvokable {
    public final ComposableLambda2 scope;
    public final ContentState state;
    public final long durationMs;
    public final BinaryInvokable content;
    public final long offsetA;
    public final long offsetB;
    public final float scale;
    public final LayoutArrangement alignment;
    public final ColumnLayoutScope shape;
    public final Listener onA;
    public final Listener onB;
    public final Listener onC;
    public final Listener onD;
    public final int i;

    public ScaffoldContentLambda(ComposableLambda2 scope, ContentState state, long durationMs, BinaryInvokable content, long offsetA, long offsetB, float scale, LayoutArrangement alignment, ColumnLayoutScope shape, Listener onA, Listener onB, Listener onC, Listener onD, int i) {
        this.scope = scope;
        this.state = state;
        this.durationMs = durationMs;
        this.content = content;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.scale = scale;
        this.alignment = alignment;
        this.shape = shape;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Callers must pass a Composer first and an Integer second, or the casts fail.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast. The flag word is always the captured i with its
        // lowest bit set, so i=0 passes 1 through ChangedFlags.update.
        int flags = ChangedFlags.update(this.i | 1);
        ScaffoldLayoutKt.scaffoldContent(this.scope, this.state, this.durationMs, this.content, this.offsetA, this.offsetB, this.scale, this.alignment, this.shape, this.onA, this.onB, this.onC, this.onD, composer, flags);
        return UnitValue.INSTANCE;
    }
}
