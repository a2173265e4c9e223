/*
 * Composable body that switches on kind. Kind 0 wraps content in ProvideReducedMotion with
 * enabled, and kinds 1 and 2 wrap it in DebugTestTagsRoot. Kind 3 shows content either through
 * StackedBackdrop or directly, and any other kind provides reduced motion around a remembered
 * ContentWrapper. Only kind 3 and the default branch read the changed mask to decide whether to
 * run or skip.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.DebugTestTagsRootKt;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.ui.theme.ClMotionKt;
import com.k2.consolelauncher.ui.theme.ThemeKt;

public final class SwitchableLambda implements BinaryInvokable {
    public final int kind;
    public final boolean enabled;
    public final ComposableLambda2 content;

    /**
     * The three-argument form takes kind as its last argument; the four-argument form takes it
     * after an extra int.
     */
    public SwitchableLambda(boolean enabled, ComposableLambda2 content, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ComposableLambda2 contentLambda = this.content;
        boolean isEnabled = this.enabled;
        tc3 composer = (tc3) composerArg;
        Integer changed = (Integer) changedArg;
        switch (i) {
            case 0:
                ClMotionKt.ProvideReducedMotion(a55.updateFlags(49), contentLambda, composer, isEnabled);
                return unitValue;
            case 1:
                DebugTestTagsRootKt.DebugTestTagsRoot(a55.updateFlags(49), contentLambda, composer, isEnabled);
                return unitValue;
            case 2:
                DebugTestTagsRootKt.DebugTestTagsRoot(a55.updateFlags(49), contentLambda, composer, isEnabled);
                return unitValue;
            case 3: {
                int changedFlags = changed;
                t08 topOverlayEnter = StackedStreamHomeKt.topOverlayEnter;
                // The composer decides from the changed mask whether this body must run; when it
                // need not, skipToGroupEnd skips over the group instead.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (isEnabled) {
                        // The two branches open groups with different keys, so flipping enabled
                        // swaps one group for the other instead of reusing it; endGroup below
                        // closes whichever group was opened.
                        composer.startGroup(1574454893);
                        StackedStreamHomeKt.StackedBackdrop(contentLambda, composer, 0);
                    } else {
                        composer.startGroup(1574455837);
                        contentLambda.invoke(composer, 0);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                int changedFlags = changed;
                t08 themeSpec = ThemeKt.themeSpec;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The wrapper is built through rememberCachedState under a fixed key and then
                    // passed as the content of ProvideReducedMotion with enabled.
                    ClMotionKt.ProvideReducedMotion(48, CoreUtils.rememberCachedState(372358842, new ContentWrapper(contentLambda, 11, (byte) 0), composer), composer, isEnabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    public SwitchableLambda(boolean enabled, ComposableLambda2 content, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
    }
}
