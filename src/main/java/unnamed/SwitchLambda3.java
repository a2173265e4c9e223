/*
 * Defers a composable render call: the constructor captures two arguments, a content block and a
 * changed-flags count, and invoke(composer, flags) dispatches by kind to ButtonContent.render, to
 * render on the first argument as a ContentScope, or to Objects2.render. Each path passes count |
 * 1 through updateChangedFlags; the flags argument received at call time is only unboxed.
 */
package unnamed;

public final class SwitchLambda3 extends LambdaBase implements BinaryInvokable {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final BinaryInvokable block;
    public final int count;

    public SwitchLambda3(Object arg0, Object arg1, BinaryInvokable block, int i, int kind) {
        // super(2) records an arity of two, matching the two-argument invoke.
        super(2);
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.block = block;
        this.count = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int count = this.count;
        BinaryInvokable block = this.block;
        Object second = this.arg1;
        Object first = this.arg0;
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        switch (kind) {
            case 0:
                ButtonContent.render((Function0) first, (ButtonStyle) second, (ComposableLambda) block, composer, ChangedFlags.updateChangedFlags(count | 1));
                return unit;
            case 1:
                ((ContentScope) first).render((ActionChain) second, (ComposableLambda) block, composer, ChangedFlags.updateChangedFlags(count | 1));
                return unit;
            default:
                // Unlike the other two paths, block is passed on without a ComposableLambda cast.
                Objects2.render((ContentState) first, (ActionChain) second, block, composer, ChangedFlags.updateChangedFlags(count | 1));
                return unit;
        }
    }
}
