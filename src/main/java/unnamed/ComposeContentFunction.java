/*
 * Composable content callback with two tag branches that differ only in the cached-state key and
 * the SwitchComposeLambda2 variant. Each branch either renders content and state through
 * ContentRenderer or skips the group.
 */
package unnamed;

public final class ComposeContentFunction implements BinaryInvokable {
    public final int tag;
    public final Function0 content;
    public final ActionChain state;
    public final ComposableLambda2 block;

    public ComposeContentFunction(Function0 function0, ActionChain actionChain, ComposableLambda2 composableLambda2, int tag) {
        this.tag = tag;
        this.content = function0;
        this.state = actionChain;
        this.block = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                RenderComposer composer = (RenderComposer) obj;
                int flags = ((Integer) obj2).intValue();
                // The low bits of flags decide whether to render: flags 2 passes 0 and false,
                // while flags 3 passes 1 and true.
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    ContentRenderer.INSTANCE.render(this.content, this.state, false, null, null, null, null, CoreUtils.rememberCachedState(1261527914, new SwitchComposeLambda2(this.block, 11), composer), composer, 805306368);
                } else {
                    // When rendering is declined, the composer skips this group and no render call
                    // is made.
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            default:
                RenderComposer composer2 = (RenderComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    ContentRenderer.INSTANCE.render(this.content, this.state, false, null, null, null, null, CoreUtils.rememberCachedState(224174440, new SwitchComposeLambda2(this.block, 20), composer2), composer2, 805306368);
                } else {
                    composer2.skipGroup();
                }
                return UnitValue.INSTANCE;
        }
    }
}
