/*
 * Packs up to eight captured values into one composable lambda. When invoked with a composer and
 * changed flags, it casts them back to the types that match kind and renders one UI piece: a
 * section, an option dialog pane, a shortcut tile, a media header, a platform settings tab or a
 * theme colour picker surface. Each typed constructor fixes kind and the slot order that invoke
 * later reads, so a constructor and its switch case must be edited together. Most branches ask the
 * composer whether to run and call skipToGroupEnd otherwise; kinds 0 and 4 delegate directly
 * without that check.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.NinePatchTintMode;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.dialogs.AnchoredPaneKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogContent;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ScrapingIds;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaWebBar;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaHeaderControlsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsTabKt;
import com.k2.consolelauncher.ui.theme.ClThemeTokensKt;
import com.k2.consolelauncher.ui.theme.ClTokens;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Composable content lambda taking (composer, changed flags); {@link #kind} selects which
 * content is rendered from the captured arguments.
 */
public final class ComposeContentWrapper implements BinaryInvokable {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other value,
     * including the 5 set by the theme picker constructor, falls to the default branch.
     */
    public final int kind;

    // Generic argument slots used by different constructors.
    public final Object first;
    /**
     * Slot meanings differ per kind. For kinds 3 and 5 the constructor puts a callback here rather
     * than its second listed argument, so follow the matching invoke case, not the parameter
     * order.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Generic constructor and the only one here whose kind comes from the caller, so kinds 0 and 4
     * are built through it; flags is accepted but not stored.
     */
    public ComposeContentWrapper(Object first,
                          UnaryCallback second,
                          Object third,
                          Object fourth,
                          Object fifth,
                          Object sixth,
                          Object seventh,
                          Object eighth,
                          int flags,
                          int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Builds a kind 2 shortcut-tile renderer. The menu and drag-drop chains are kept separate here
     * and combined only when invoke runs.
     */
    public ComposeContentWrapper(ShortcutViewState state, ShortcutCallbacks callbacks, ShortcutDialogState dialogState,
                             ShortcutData shortcut, ActionChain menuModifier, ActionChain dragDropModifier,
                             File iconFile, ScrapingIds scrapingIds) {
        this.kind = 2;
        this.first = state;
        this.second = callbacks;
        this.third = dialogState;
        this.fourth = shortcut;
        this.fifth = menuModifier;
        this.sixth = dragDropModifier;
        this.seventh = iconFile;
        this.eighth = scrapingIds;
    }

    /**
     * Builds a kind 1 option dialog. All eight values are forwarded unchanged into a new
     * OptionDialogContent each time invoke runs that branch.
     */
    public ComposeContentWrapper(NoArgCallback onDismiss,
                             MutableValue animationVisible,
                             MutableValue isExiting,
                             OptionDialogHeader header,
                             SoundEffects soundEffects,
                             AppNavigator appNavigator,
                             List options,
                             Map rowFocusStates) {
        this.kind = 1;
        this.first = onDismiss;
        this.second = animationVisible;
        this.third = isExiting;
        this.fourth = header;
        this.fifth = soundEffects;
        this.sixth = appNavigator;
        this.seventh = options;
        this.eighth = rowFocusStates;
    }

    /**
     * Builds a kind 3 media header. onSelectSource goes into second and sources into third,
     * matching the casts in case 3 rather than the parameter order.
     */
    public ComposeContentWrapper(ShortcutMediaState mediaState,
                             List sources,
                             String selectedUrl,
                             UnaryCallback onSelectSource,
                             NoArgCallback onBack,
                             UnaryCallback onEnterUrl,
                             MediaWebBar webBar,
                             UnaryCallback onOpenSettings) {
        this.kind = 3;
        this.first = mediaState;
        this.third = sources;
        this.fourth = selectedUrl;
        this.second = onSelectSource;
        this.fifth = onBack;
        this.sixth = onEnterUrl;
        this.seventh = webBar;
        this.eighth = onOpenSettings;
    }

    /**
     * Builds the theme colour picker. Kind 5 has no case of its own and is handled by the default
     * branch, with onThemeColorChange in second and onDismiss in third.
     */
    public ComposeContentWrapper(ClTokens base,
                             NoArgCallback onDismiss,
                             UnaryCallback onThemeColorChange,
                             MutableIntValue selectedHue,
                             String title,
                             List sliders,
                             List swatches,
                             MutableValue sliderChanges) {
        this.kind = 5;
        this.first = base;
        this.third = onDismiss;
        this.second = onThemeColorChange;
        this.fourth = selectedHue;
        this.fifth = title;
        this.sixth = sliders;
        this.seventh = swatches;
        this.eighth = sliderChanges;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each case unpacks slots with unchecked casts, so a wrapper whose slots do not match its
        // kind throws ClassCastException here rather than at construction.
        switch (kind) {
            case 0: {
                Long sectionId = (Long) first;
                UnaryCallback callback = (UnaryCallback) second;
                SectionParams params = (SectionParams) third;
                ValueSource2 valueSource = (ValueSource2) fourth;
                BackgroundState backgroundState = (BackgroundState) fifth;
                ActionState actionState = (ActionState) sixth;
                ThemeColors3 themeColors = (ThemeColors3) seventh;
                FocusListener focusListener = (FocusListener) eighth;
                UiComposer composer = (UiComposer) composerObj;
                // Kind 0 ignores changedObj and does no skip check itself; it hands the slots and
                // the composer to SectionBuilder.build with ChangedFlags.changedFlags(1).
                SectionBuilder.build(sectionId, callback, params, valueSource, backgroundState, actionState, themeColors,
                        focusListener, composer, ChangedFlags.changedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                NoArgCallback onDismiss = (NoArgCallback) first;
                MutableValue animationVisible = (MutableValue) second;
                MutableValue isExiting = (MutableValue) third;
                OptionDialogHeader header = (OptionDialogHeader) fourth;
                SoundEffects soundEffects = (SoundEffects) fifth;
                AppNavigator appNavigator = (AppNavigator) sixth;
                List options = (List) seventh;
                Map rowFocusStates = (Map) eighth;
                UiComposer composer = (UiComposer) composerObj;
                // changedObj must be a non-null Integer, or unboxing fails before any rendering.
                int changed = (Integer) changedObj;
                // The first argument is false only when the low two bits equal 2. For example,
                // changed = 6 gives 6 & 3 = 2 and lets the composer skip, while changed = 3 gives
                // 3 and forces the body to run; the low bit is passed along as the second
                // argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The dialog body is wrapped by rememberCachedState under the fixed key
                    // -1870168762 and shown through AnchoredPane, which also receives onDismiss
                    // directly.
                    AnchoredPaneKt.AnchoredPane(onDismiss, CoreUtils.rememberCachedState(-1870168762, new OptionDialogContent(onDismiss, animationVisible, isExiting, header, soundEffects, appNavigator, options, rowFocusStates), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ShortcutViewState state = (ShortcutViewState) first;
                ShortcutCallbacks callbacks = (ShortcutCallbacks) second;
                ShortcutDialogState dialogState = (ShortcutDialogState) third;
                ShortcutData shortcut = (ShortcutData) fourth;
                ActionChain menuModifier = (ActionChain) fifth;
                ActionChain dragDropModifier = (ActionChain) sixth;
                File iconFile = (File) seventh;
                ScrapingIds scrapingIds = (ScrapingIds) eighth;
                UiComposer composer = (UiComposer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Menu behaviour is chained before drag-drop, and the combined chain is then
                    // placed before the tag chain built below.
                    ActionChain combinedModifier = menuModifier.then(dragDropModifier);
                    String tileId = state.id;
                    ActionChain modifier = ModifierCompanion.INSTANCE;
                    // Suspended tiles get a tag built from their id; for example, id "a1" becomes
                    // "resumeTile:a1". Other tiles keep the bare ModifierCompanion start, so only
                    // the menu and drag-drop chains apply.
                    if (state.suspended) {
                        modifier = ModifierTag.tag(modifier, "resumeTile:".concat(tileId));
                    }
                    modifier = combinedModifier.then(modifier);
                    // The tile is drawn as refreshing while its id is among the scraping ids.
                    boolean isRefreshing = scrapingIds.isScrapingId(tileId);
                    LaunchableViewKt.ShortcutView(state, callbacks, dialogState, shortcut, modifier, null, null,
                        NinePatchTintMode.Overlay, iconFile, null, isRefreshing, false, composer, 8, 0x800);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ShortcutMediaState mediaState = (ShortcutMediaState) first;
                List sources = (List) third;
                String selectedUrl = (String) fourth;
                UnaryCallback onSelectSource = (UnaryCallback) second;
                NoArgCallback onBack = (NoArgCallback) fifth;
                UnaryCallback onEnterUrl = (UnaryCallback) sixth;
                MediaWebBar webBar = (MediaWebBar) seventh;
                UnaryCallback onOpenSettings = (UnaryCallback) eighth;
                UiComposer composer = (UiComposer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only selectedSource and aspectFilter are read from mediaState; the rest
                    // comes from the captured slots, with null for the argument between onEnterUrl
                    // and webBar.
                    ShortcutMediaHeaderControlsKt.ShortcutMediaHeader(mediaState.selectedSource, sources, selectedUrl,
                        onSelectSource, onBack, onEnterUrl, null, webBar, mediaState.aspectFilter, onOpenSettings,
                        composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ShortcutPlatformSettingsState state = (ShortcutPlatformSettingsState) first;
                UnaryCallback onSelectTab = (UnaryCallback) second;
                UnaryCallback onUpdateAccountInput = (UnaryCallback) third;
                UnaryCallback onToggleTabFocus = (UnaryCallback) fourth;
                NoArgCallback onClearFocus = (NoArgCallback) fifth;
                NoArgCallback onRefresh = (NoArgCallback) sixth;
                UnaryCallback onLogout = (UnaryCallback) seventh;
                NoArgCallback onOpenInBrowser = (NoArgCallback) eighth;
                UiComposer composer = (UiComposer) composerObj;
                // Like kind 0, this case ignores changedObj and does no skip check, passing
                // ChangedFlags.changedFlags(1) instead.
                ShortcutPlatformSettingsTabKt.PlatformSettingsContent(state, onSelectTab, onUpdateAccountInput, onToggleTabFocus, onClearFocus, onRefresh, onLogout, onOpenInBrowser, composer, ChangedFlags.changedFlags(1));
                return UnitValue.INSTANCE;
            }
            default: {
                ClTokens _base = (ClTokens) first;
                NoArgCallback _onDismiss = (NoArgCallback) third;
                UnaryCallback _onThemeColorChange = (UnaryCallback) second;
                MutableIntValue _selectedHue = (MutableIntValue) fourth;
                String _title = (String) fifth;
                List _sliders = (List) sixth;
                List _swatches = (List) seventh;
                MutableValue _sliderChanges = (MutableValue) eighth;
                UiComposer composer = (UiComposer) composerObj;
                int changed = (Integer) changedObj;
                ClSliderSpec sliderSpec = ThemeColorPickerDialogKt.sliderSpec;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The base tokens are looked up in ClThemeTokensKt.cache for the Surface. The
                    // picker body is a ScreenContentLambda9 cached under its own fixed key, so the
                    // other seven slots reach the dialog only through that lambda.
                    ContextOps.Surface(ClThemeTokensKt.cache.get(_base), CoreUtils.rememberCachedState(693585874, new ScreenContentLambda9(_onDismiss, _onThemeColorChange, _selectedHue, _title, _sliders, _swatches, _sliderChanges), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
