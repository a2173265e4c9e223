/*
 * Composable body that draws one canvas action chip for a Boolean argument. The argument chooses
 * the chip's selected flag and its button type. A launch action that captures the paging, scope,
 * motion and UI state is remembered in the composer. The composer's change flags decide whether
 * the body is skipped, and the action is rebuilt only when a captured object or the argument
 * changes.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.ui.theme.ClMotion;

public final class CanvasChromeContent implements ComposeLambda32 {
    public final boolean   hasFocus;
    public final boolean   enabled;
    public final boolean   expanded;

    public final ButtonType       defaultButton;
    public final ButtonType       selectedButton;
    public final LaunchScope                         scope;
    public final StateHolder                  uiState;
    public final ViewModelHolder              pagingState;
    public final CanvasPaging paging;
    public final ClMotion                        motion;

    public CanvasChromeContent(
            boolean onPrimaryTab,
            final boolean enabled,
            ViewModelHolder pagingState,
            CanvasPaging paging,
            LaunchScope scope,
            ClMotion motion,
            StateHolder uiState,
            ButtonType selectedTypeDown,
            ButtonType selectedTypeUp,
            boolean onSettingsTab) {
        // Fields do not follow parameter names: onPrimaryTab goes to expanded, enabled to
        // hasFocus, onSettingsTab to enabled, selectedTypeDown to defaultButton and selectedTypeUp
        // to selectedButton.
        this.expanded       = onPrimaryTab;
        this.hasFocus       = enabled;
        this.pagingState    = pagingState;
        this.paging         = paging;
        this.scope          = scope;
        this.motion         = motion;
        this.uiState        = uiState;
        this.defaultButton  = selectedTypeDown;
        this.selectedButton = selectedTypeUp;
        this.enabled        = onSettingsTab;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        boolean nightMode = (Boolean) obj;
        UiComposer composer = (UiComposer) obj2;
        int flags = (Integer) obj3;

        // The bits under mask 6 hold the argument's change state. When the caller left them at
        // zero, the composer is asked and the flags get 4 for changed or 2 for unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changedFlag(nightMode) ? 4 : 2;
        }

        // Execution is requested unless flags & 0x13 equals 18, which is the unchanged mark 2 with
        // bit 16 set and bit 0 clear. For example, flags 2 gives 2, so execution is requested.
        if (!composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            // An argument of true picks expanded and false picks hasFocus.
            boolean selected = nightMode ? this.expanded : this.hasFocus;

            boolean changed = composer.changed(this.pagingState);

            changed |= composer.changed(paging);

            changed |= composer.changedInstance(scope);

            changed |= composer.changed(motion);

            changed |= composer.changed(uiState);

            // Mask 0xe equal to 4 means the argument itself changed. The action captures
            // nightMode, so it must be rebuilt then or it would keep the old value.
            boolean stateChanged = changed | (flags & 0xe) == 4;

            Object rememberedValue = composer.rememberedValue();
            // EMPTY marks a slot that has never been written, so the first composition always
            // builds the action.
            if (stateChanged || rememberedValue == ComposerDefaults.EMPTY) {
                rememberedValue = new ShortcutLaunchAction(
                        nightMode,
                        this.pagingState,
                        this.paging,
                        this.scope,
                        this.motion,
                        this.uiState
                );
                composer.updateRememberedValue(rememberedValue);
            }

            // An argument of true uses defaultButton and false uses selectedButton. The value
            // flags & 0xe passes the argument's change bits on to the chip.
            CanvasChromeKt.canvasActionChip(
                    nightMode,
                    null,
                    selected,
                    (NoArgCallback) rememberedValue,
                    nightMode ? this.defaultButton : this.selectedButton,
                    this.enabled,
                    composer,
                    flags & 0xe
            );
        }

        return UnitValue.INSTANCE;
    }
}
