/*
 * Composable callback that renders the captured block with its modifier, the value true and the
 * default layout preset. It skips the group instead when the composer reports that no rendering is
 * needed.
 */
package unnamed;

public final class ScaffoldLambda implements BinaryInvokable {
    public final int kind;
    public final ComposableLambda2 block;
    public final GridItemInfo modifier;

    public ScaffoldLambda(ComposableLambda2 block, GridItemInfo modifier, int kind) {
        this.kind = kind;
        this.block = block;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Both kind branches run the same code, so kind does not change the result.
        switch (i) {
            case 0:
                UiComposer c = (UiComposer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The low bit of the changed mask becomes 0 or 1. The second argument is false
                // only when the two low bits equal 2: for example, mask 6 gives 0 and false, and
                // mask 3 gives 1 and true.
                if (c.shouldRender((intValue & 1) != 0 ? 1 : 0, (intValue & 3) != 2)) {
                    LayoutPresets preset = LayoutPresets.DEFAULT;
                    // The constant 432 is passed as the block's changed flags, whatever the
                    // incoming mask was.
                    this.block.invoke(this.modifier, Boolean.TRUE, preset, c, 432);
                } else {
                    c.skipGroup();
                }
                return unitValue;
            default:
                UiComposer c2 = (UiComposer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (c2.shouldRender((intValue2 & 1) != 0 ? 1 : 0, (intValue2 & 3) != 2)) {
                    LayoutPresets preset2 = LayoutPresets.DEFAULT;
                    this.block.invoke(this.modifier, Boolean.TRUE, preset2, c2, 432);
                } else {
                    c2.skipGroup();
                }
                return unitValue;
        }
    }
}
