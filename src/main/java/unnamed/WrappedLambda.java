/*
 * Two-argument composable callback that re-invokes a composable with its captured receiver,
 * content and flags. Kind 0 treats the receiver as a Modifier and calls Cancellable.Box; any other
 * kind treats it as ItemState, casts the content to ComposableLambda2 and calls ListLayout.render.
 */
package unnamed;

public final class WrappedLambda extends LambdaBase implements BinaryInvokable {
    public final int kind;
    public final Object receiver;
    public final BinaryInvokable content;
    public final int flags;

    public WrappedLambda(Object repaintSignal, BinaryInvokable originalContent, int i, int i2) {
        super(2);
        this.kind = i2;
        this.receiver = repaintSignal;
        this.content = originalContent;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i2 = this.flags;
        BinaryInvokable binaryInvokable = this.content;
        Object obj = this.receiver;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Cancellable.Box(modifier, binaryInvokable, composer, ChangedFlags.updateChangedFlags(i2 | 1));
                return unitValue;
            default:
                ItemState itemState = (ItemState) obj;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) binaryInvokable;
                ListLayout.render(itemState, composableLambda2, composer, ChangedFlags.updateChangedFlags(i2 | 1));
                return unitValue;
        }
    }
}
