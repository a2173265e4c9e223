/*
 * Holds one ActionChain and one ComposableLambda2 and, when invoked with a composer and a change
 * mask, renders the piece of home or settings UI that kind selects. Kind 0 draws the surface
 * container and a focus guard around a cached slot lambda, skipping work when the composer reports
 * nothing to redo. Kinds 1 to 4 and the default each hand the same two values to a different
 * screen composable, along with a fixed changed-flags value. The first constructor always uses
 * kind 0; the second takes kind explicitly.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingTouchEntryKt;
import com.k2.consolelauncher.feature.home.presentation.CustomizeHomeEntryKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenScaleFrameKt;
import com.k2.consolelauncher.ui.theme.ClTheme;

import kotlin.reflect.KProperty;

public final class HomeContentLambda2 implements BinaryInvokable {
    /**
     * Chosen at construction; values other than 0 to 4 fall through to TopScreenScaleFrame.
     */
    public final int kind;
    public final ActionChain state;
    public final ComposableLambda2 callback;

    public HomeContentLambda2(ActionChain actionChain, ComposableLambda2 composableLambda2) {
        this.kind = 0;
        this.state = actionChain;
        this.callback = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ComposableLambda2 composableLambda2 = this.callback;
        ActionChain state = this.state;
        ComposeHost composer = (ComposeHost) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                KProperty[] kPropertyArr = ClDialogsKt.clDialogsLocalsMap$delegate;
                // With a mask whose low two bits are 2 the first argument is false, letting the
                // composer skip; when shouldExecute returns false, skipToGroupEnd keeps the
                // previous output instead of redrawing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ClSurfaceContainerKt.surfaceContainer(ClTheme.tokensFrom(composer).colors.surface.container, composer, 0);
                    // The fixed key -258513384 lets rememberCachedState return the same slot
                    // lambda on later runs rather than building a new one each time.
                    ClFocusGuardKt.focusGuard(state, CoreUtils.rememberCachedState(-258513384, new ComposeSlotLambda2(composableLambda2, 5), composer), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // The mask is unboxed but not used; the unboxing still throws if it is null.
                num.intValue();
                // The flags value depends on the target: 55 for the customize and onboarding
                // entries, 49 for the others.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(55);
                CustomizeHomeEntryKt.customizeHomeEntry(state, composableLambda2, composer, updateChangedFlags);
                return unit;
            case 2:
                num.intValue();
                int updateChangedFlags2 = ChangedFlags.updateChangedFlags(55);
                OnboardingTouchEntryKt.OnboardingTouchEntry(state, composableLambda2, composer, updateChangedFlags2);
                return unit;
            case 3:
                num.intValue();
                int updateChangedFlags3 = ChangedFlags.updateChangedFlags(49);
                SettingsListItemsKt.settingsColumn(state, composableLambda2, composer, updateChangedFlags3);
                return unit;
            case 4:
                num.intValue();
                int updateChangedFlags4 = ChangedFlags.updateChangedFlags(49);
                SettingsFooterKt.settingsFooter(state, composableLambda2, composer, updateChangedFlags4);
                return unit;
            default:
                num.intValue();
                int updateChangedFlags5 = ChangedFlags.updateChangedFlags(49);
                TopScreenScaleFrameKt.TopScreenScaleFrame(state, composableLambda2, composer, updateChangedFlags5);
                return unit;
        }
    }

    /**
     * Used for the other kinds; the kind argument is stored directly.
     */
    public HomeContentLambda2(ActionChain actionChain, ComposableLambda2 composableLambda2, int flags, int kind) {
        this.kind = kind;
        this.state = actionChain;
        this.callback = composableLambda2;
    }
}
