/*
 * Two-argument callback that, given a Composer, calls one of five composable functions chosen by
 * selector and passes each the same action and modifier. It always returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.LargeDialogKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenEffectsKt;
import com.k2.consolelauncher.pauseoverlay.OverlayTutorialUiKt;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInPromptKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;

public final class ScreenContentLambda implements BinaryInvokable {
    public final Function0 action;
    public final ActionChain modifier;
    /**
     * Fixed at construction; chooses the branch taken in invoke.
     */
    public final int selector;

    /**
     * The int i argument is not stored; only selector decides the behavior.
     */
    public ScreenContentLambda(Function0 action, ActionChain modifier, int i, int selector) {
        this.selector = selector;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        UnitValue unit_value = UnitValue.INSTANCE;
        ActionChain modifier = this.modifier;
        Function0 action = this.action;
        // The first argument must be a Composer and the second a non-null Integer, whose value is
        // never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Cases 0 to 3 are fixed targets; selector 4 and any other value reach the default.
        switch (selector) {
            case 0:
                // Each call gets the flags from updateChangedFlags as its last argument, after the
                // composer.
                int updated_changed_flags = ChangedFlags.updateChangedFlags(1);
                LargeDialogKt.LargeDialogButton(action, modifier, composer, updated_changed_flags);
                return unit_value;
            case 1:
                // This case passes 49 to updateChangedFlags, while every other case passes 1.
                int updated_changed_flags0 = ChangedFlags.updateChangedFlags(49);
                MediaResultsKt.SignInPrompt(action, modifier, composer, updated_changed_flags0);
                return unit_value;
            case 2:
                int updated_changed_flags2 = ChangedFlags.updateChangedFlags(1);
                OverlayTutorialUiKt.OverlayTutorialConfirmation(action, modifier, composer, updated_changed_flags2);
                return unit_value;
            case 3:
                int updated_changed_flags3 = ChangedFlags.updateChangedFlags(1);
                RetroAchievementsSignInPromptKt.signInPromptPreview(action, modifier, composer, updated_changed_flags3);
                return unit_value;
            default:
                int updated_changed_flags4 = ChangedFlags.updateChangedFlags(1);
                TopScreenEffectsKt.drawNowPlayingWash(action, modifier, composer, updated_changed_flags4);
                return unit_value;
        }
    }
}
