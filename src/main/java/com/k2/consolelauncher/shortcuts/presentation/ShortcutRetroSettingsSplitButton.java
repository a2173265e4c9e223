/*
 * Composable content lambda that draws a play split button for a shortcut. From the optional view
 * model it gathers the installed players and the preferred players from retro metadata and
 * platform metadata, builds the choice list, and passes it along with the title and play action. A
 * null view model, state or metadata gives an empty player list and null preferences instead of
 * failing.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata;
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlaySplitButtonKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlayerChoicesKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsViewModel;

import java.util.List;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.EmptyList;
import kotlin.jvm.functions.Function0;
import unnamed.StringResources;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShortcutRetroSettingsSplitButton implements Function3 {
    public final ShortcutRetroSettingsViewModel viewModel;
    public final String title;
    public final Function0 onPlay;

    public ShortcutRetroSettingsSplitButton(ShortcutRetroSettingsViewModel shortcutRetroSettingsViewModel, String str, Function0 function0) {
        this.viewModel = shortcutRetroSettingsViewModel;
        this.title = str;
        this.onPlay = function0;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ActionChain actionChain = (ActionChain) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        actionChain.getClass();
        // If the caller left bits 1 and 2 of the change flags empty, they are filled from whether
        // actionChain changed: 4 if changed, 2 if not. For example, intValue 0 with an unchanged
        // chain gives i = 2.
        int i = (intValue & 6) == 0 ? intValue | (composer.changed(actionChain) ? 4 : 2) : intValue;
        // When i & 19 equals 18, as with i = 18, the first argument is false and the composer may
        // skip the body; skipToGroupEnd below then keeps the composition in step.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            ShortcutRetroSettingsViewModel shortcutRetroSettingsViewModel = this.viewModel;
            ShortcutRetroSettingsState playersState;
            // Each read checks every step for null, and the view model's state is fetched again
            // for each value.
            List installedPlayers = (shortcutRetroSettingsViewModel != null && (playersState = shortcutRetroSettingsViewModel.getState()) != null) ? playersState.installedPlayers : null;
            if (installedPlayers == null) {
                installedPlayers = EmptyList.INSTANCE;
            }
            ShortcutRetroSettingsState retroState;
            RetroMetadata metadata;
            String retroPlayer = (shortcutRetroSettingsViewModel != null && (retroState = shortcutRetroSettingsViewModel.getState()) != null && (metadata = retroState.metadata) != null) ? metadata.preferredPlayer : null;
            String platformPlayer = null;
            if (shortcutRetroSettingsViewModel != null) {
                ShortcutRetroSettingsState platformState = shortcutRetroSettingsViewModel.getState();
                if (platformState != null) {
                    PlatformMetadata platformMetadata = platformState.platformMetadata;
                    if (platformMetadata != null) {
                        platformPlayer = platformMetadata.preferredPlayer;
                    }
                }
            }
            // Either preference may be null. The choice builder takes the composer, so it runs as
            // composable code.
            List buildPlayerChoices = PlayerChoicesKt.buildPlayerChoices(installedPlayers, retroPlayer, platformPlayer, composer);
            String label = StringResources.stringResource(2131888892, composer);
            // The select handler is remembered and rebuilt only when the view model instance
            // changes, or when the slot still holds Empty on first composition, so recompositions
            // reuse it.
            boolean changed = composer.changedInstance(shortcutRetroSettingsViewModel);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ShortcutMenuScreenKt$ShortcutMenuScreen$9$1$1$1(shortcutRetroSettingsViewModel);
                composer.updateRememberedValue(remembered);
            }
            // Shifting i by 15 and masking with 458752 moves bits 1 to 3 into bits 16 to 18, the
            // flag slot of the sixth argument, actionChain. For example, i = 4 gives 131072.
            PlaySplitButtonKt.PlaySplitButton(this.title, label, buildPlayerChoices, this.onPlay, (Function1) remembered, actionChain, composer, (i << 15) & 458752);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
