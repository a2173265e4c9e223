/*
 * Composable two-argument callable whose stage field picks which screen it renders. The first
 * constructor builds a stage-3 instance that draws the shortcut edit tab from an edit state, a
 * hint flag and callbacks. The second builds stages 0–2, which form a nested chain: stage 0
 * applies the launcher theme around a cached stage-1 copy, stage 1 provides the screen state and
 * shows a cached stage-2 copy, and stage 2 renders the screen content with a cached
 * HomeScreenLambda. The Object fields are shared across stages and hold different types depending
 * on which constructor filled them.
 */
package unnamed;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.model.DisplayContent;
import com.k2.consolelauncher.core.presentation.ConsoleLauncherThemeKt;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.ScreenStateKt;
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost;
import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditTabKt;

public final class ShortcutEditContent implements BinaryInvokable {
    /**
     * Stages 0–2 come only from the second constructor; the first constructor always sets 3.
     */
    public final int stage;
    /**
     * Typed Object because the meaning depends on stage: a SettingsRepository in stages 0–2 but
     * the first edit callback in stage 3.
     */
    public final Object repository;
    public final Object screenFlow;
    public final Object slot;
    public final Object onSaved;
    public final Object state;
    public final Object host;
    public final Object content;
    public final Object dialogState;
    public final Object onCancelled;
    public final Object tabState;
    /**
     * Read by every stage; stage 3 passes it to ShortcutEditTab and stage 2 to HomeScreenLambda.
     */
    public final boolean showHint;

    /**
     * The three UnaryCallback and four Function0 arguments are spread over the shared fields so
     * that the default branch can read them back in ShortcutEditTab's parameter order.
     */
    public ShortcutEditContent(ShortcutEditState shortcutEditState, boolean showHint, UnaryCallback unaryCallback, UnaryCallback unaryCallback2, UnaryCallback unaryCallback3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, UnaryCallback unaryCallback4, UnaryCallback unaryCallback5, int flags) {
        this.stage = 3;
        this.state = shortcutEditState;
        this.showHint = showHint;
        this.repository = unaryCallback;
        this.screenFlow = unaryCallback2;
        this.content = unaryCallback3;
        this.host = function0;
        this.slot = function02;
        this.dialogState = function03;
        this.tabState = function04;
        this.onSaved = unaryCallback4;
        this.onCancelled = unaryCallback5;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each branch hold only because the matching constructor stored those types;
        // any other pairing fails with ClassCastException.
        switch (stage) {
            case 0: {
                ScreenState screenState = (ScreenState) state;
                SettingsRepository settingsRepository = (SettingsRepository) repository;
                Modifier modifier = (Modifier) screenFlow;
                DisplayContent displayContent = (DisplayContent) content;
                LauncherAppHost appHost = (LauncherAppHost) host;
                SetupCompanionSlot companionSlot = (SetupCompanionSlot) slot;
                MutableState dialogStateValue = (MutableState) dialogState;
                ActionCallback savedAction = (ActionCallback) onSaved;
                ActionCallback cancelledAction = (ActionCallback) onCancelled;
                MutableState tabStateValue = (MutableState) tabState;
                Composer composer = (Composer) obj;
                // The second argument is the composer's changed-flags integer.
                int intValue = ((Integer) obj2).intValue();
                MutableStateFlow mutableStateFlow = ScreenSelectorKt.pauseMenuActive;
                // When the low two bits equal 2 the first argument is false, letting the composer
                // decline the work; bit 0 is passed alongside.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Wraps a cached stage-1 copy carrying the same values inside the theme.
                    ConsoleLauncherThemeKt.ConsoleLauncherTheme(3072, CoreUtils.rememberCachedState(-784307632, new ShortcutEditContent(screenState, settingsRepository, modifier, displayContent, appHost, companionSlot, showHint, dialogStateValue, savedAction, cancelledAction, tabStateValue, 1), composer), composer, false, false);
                } else {
                    // Skipping keeps the content already emitted for this group instead of
                    // emitting it again.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }

            case 1: {
                ScreenState screenState = (ScreenState) state;
                SettingsRepository settingsRepository = (SettingsRepository) repository;
                Modifier modifier = (Modifier) screenFlow;
                DisplayContent displayContent = (DisplayContent) content;
                LauncherAppHost appHost = (LauncherAppHost) host;
                SetupCompanionSlot companionSlot = (SetupCompanionSlot) slot;
                MutableState dialogStateValue = (MutableState) dialogState;
                ActionCallback savedAction = (ActionCallback) onSaved;
                ActionCallback cancelledAction = (ActionCallback) onCancelled;
                MutableState tabStateValue = (MutableState) tabState;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                MutableStateFlow mutableStateFlow = ScreenSelectorKt.pauseMenuActive;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Makes screenState available through LocalScreenState before showing a cached
                    // stage-2 copy with the same values.
                    ContextOps.show(ScreenStateKt.LocalScreenState.provides(screenState), CoreUtils.rememberCachedState(694713744, new ShortcutEditContent(screenState, settingsRepository, modifier, displayContent, appHost, companionSlot, showHint, dialogStateValue, savedAction, cancelledAction, tabStateValue, 2), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }

            case 2: {
                ScreenState screenState = (ScreenState) state;
                SettingsRepository settingsRepository = (SettingsRepository) repository;
                Modifier modifier = (Modifier) screenFlow;
                DisplayContent displayContent = (DisplayContent) content;
                LauncherAppHost appHost = (LauncherAppHost) host;
                SetupCompanionSlot companionSlot = (SetupCompanionSlot) slot;
                MutableState dialogStateValue = (MutableState) dialogState;
                ActionCallback savedAction = (ActionCallback) onSaved;
                ActionCallback cancelledAction = (ActionCallback) onCancelled;
                MutableState tabStateValue = (MutableState) tabState;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                MutableStateFlow mutableStateFlow = ScreenSelectorKt.pauseMenuActive;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // State, repository and modifier go to ScreenContent directly; the remaining
                    // values are bundled into the cached HomeScreenLambda passed with them.
                    ScreenSelectorKt.ScreenContent(screenState, settingsRepository, modifier, CoreUtils.rememberCachedState(-1314635044, new HomeScreenLambda(displayContent, appHost, companionSlot, showHint, dialogStateValue, savedAction, cancelledAction, tabStateValue), composer), composer, 3144);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }

            // Any stage other than 0–2 lands here, which in practice means an instance from the
            // first constructor.
            default: {
                ShortcutEditState editState = (ShortcutEditState) state;
                boolean hint = showHint;
                UnaryCallback cb1 = (UnaryCallback) repository;
                UnaryCallback cb2 = (UnaryCallback) screenFlow;
                UnaryCallback cb3 = (UnaryCallback) content;
                Function0 fn1 = (Function0) host;
                Function0 fn2 = (Function0) slot;
                Function0 fn3 = (Function0) dialogState;
                Function0 fn4 = (Function0) tabState;
                UnaryCallback cb4 = (UnaryCallback) onSaved;
                UnaryCallback cb5 = (UnaryCallback) onCancelled;
                Composer composer = (Composer) obj;

                // Unlike stages 0–2, there is no skip check and the changed-flags argument is not
                // read.
                ShortcutEditTabKt.ShortcutEditTab(
                        editState,
                        hint,
                        cb1,
                        cb2,
                        cb3,
                        fn1, fn2, fn3, fn4,
                        cb4, cb5,
                        composer,
                        ChangedFlags.bitFlags(1)
                );

                // Every branch returns the same unit value, so callers get no result from the call
                // itself.
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Builds a stage 0, 1 or 2 instance; the chain above creates each deeper stage through this
     * constructor with the same values.
     */
    public ShortcutEditContent(ScreenState screenState, SettingsRepository settingsRepository, Modifier modifier, DisplayContent displayContent, LauncherAppHost appHost, SetupCompanionSlot companionSlot, boolean showHint, MutableState dialogState, ActionCallback onSaved, ActionCallback onCancelled, MutableState tabState, int stage) {
        this.stage = stage;
        this.state = screenState;
        this.repository = settingsRepository;
        this.screenFlow = modifier;
        this.content = displayContent;
        this.host = appHost;
        this.slot = companionSlot;
        this.showHint = showHint;
        this.dialogState = dialogState;
        this.onSaved = onSaved;
        this.onCancelled = onCancelled;
        this.tabState = tabState;
    }
}
