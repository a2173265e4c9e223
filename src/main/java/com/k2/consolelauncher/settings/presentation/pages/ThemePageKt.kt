/*
 * Renders the theme settings page as a column of sections: colour and focus, wallpapers, icon pack
 * and game start animation. ThemePage collects state from three Koin-provided view-models with
 * lifecycle awareness, bundles the customise view-model's callbacks into CustomizeActions, and
 * hands plain state plus callbacks to ThemePageContent, which draws the sections in a fixed order.
 * Picking a wallpaper goes through the system content picker: the target slot is stored before
 * launch and consumed when the result returns. Each row is tagged with a SettingsCatalog
 * definition through searchTarget, and several rows appear only while the current state calls for
 * them.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import com.k2.consolelauncher.core.model.GameStartAnimation
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.StartupAnimationMode
import com.k2.consolelauncher.core.model.UserTintSource
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsLinkRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.settings.presentation.components.ProvenanceBadge
import com.k2.consolelauncher.settings.presentation.customize.BackgroundChoice
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions
import com.k2.consolelauncher.settings.presentation.customize.CustomizeUiState
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel
import com.k2.consolelauncher.settings.presentation.customize.WallpaperRow
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import com.k2.consolelauncher.settings.presentation.rows.LiveWallpapersRow
import org.koin.androidx.compose.koinViewModel

/**
 * The theme settings page: collects the three view-models' state and renders the sections.
 */
@Composable
internal fun ThemePage(
    customizeViewModel: CustomizeViewModel = koinViewModel(),
    screenLooksViewModel: ScreenLooksViewModel = koinViewModel(),
    frontendSettingsViewModel: FrontendSettingsViewModel = koinViewModel(),
) {
    LogOnLaunch("ThemePage")
    // Only gameStartAnimation is read from the library settings; the rest of that state is not
    // used on this page.
    val librarySettings by frontendSettingsViewModel.librarySettings.collectAsStateWithLifecycle()
    val customizeState by customizeViewModel.uiState.collectAsStateWithLifecycle()
    val screenLooksState by screenLooksViewModel.state.collectAsStateWithLifecycle()
    // Called on every composition, not conditionally, because it registers an activity-result
    // launcher and saveable state that must keep their place in the composition.
    val actions = rememberCustomizeActions(customizeViewModel)
    // Keyed on the view-model, so the bundle is rebuilt only when a different instance is passed
    // and the row callbacks stay the same objects across recompositions.
    val screenLooksActions = remember(screenLooksViewModel) { ScreenLooksActions.of(screenLooksViewModel) }
    ThemePageContent(
        state = customizeState,
        screenLooks = screenLooksState,
        actions = actions,
        screenLooksActions = screenLooksActions,
        gameStartAnimation = librarySettings.gameStartAnimation,
        onGameStartAnimation = frontendSettingsViewModel::setGameStartAnimation,
    )
}

/**
 * Builds the action bundle from view-model method references, except onPickWallpaper, which
 * records the slot and opens the picker; the wallpaper reaches the view-model only from the
 * launcher's result callback.
 */
@Composable
private fun rememberCustomizeActions(viewModel: CustomizeViewModel): CustomizeActions {
    // The slot the image picker was opened for, kept across process death.
    var pendingSlot by rememberSaveable { mutableStateOf<WallpaperSlot?>(null) }
    // GetContent delivers a null uri when the picker is dismissed without a choice; the callback
    // then only clears the pending slot.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val slot = pendingSlot
        // Both checks are needed: a null uri means no image was chosen, and a null slot means no
        // pick was recorded for this result.
        if (uri != null && slot != null) {
            viewModel.setWallpaper(slot, uri)
        }
        // Cleared on every result, so a later result can never be applied to a slot chosen for an
        // earlier pick.
        pendingSlot = null
    }
    // pendingSlot is a delegated state, so the remembered lambda writes through to the saveable
    // state even though the bundle itself is not rebuilt on each composition.
    return remember(viewModel, launcher) {
        CustomizeActions(
            onThemeChange = viewModel::onThemeChange,
            onIconPackChange = viewModel::onIconPackChange,
            onRemoveWallpaper = viewModel::onRemoveWallpaper,
            onUseThemeWallpaper = viewModel::onUseThemeWallpaper,
            onClearThemeWallpaper = viewModel::onClearThemeWallpaper,
            onBackgroundChoose = viewModel::onBackgroundChoose,
            onPickWallpaper = { slot ->
                pendingSlot = slot
                launcher.launch("image/*")
            },
        )
    }
}

/**
 * Reads no view-model; what it draws comes only from its arguments and the composition locals the
 * sections read. The call order below is the order on screen, so the colour section comes before
 * the wallpapers.
 */
@Composable
internal fun ThemePageContent(
    state: CustomizeUiState,
    screenLooks: ScreenLooksState,
    actions: CustomizeActions,
    screenLooksActions: ScreenLooksActions,
    gameStartAnimation: GameStartAnimation,
    onGameStartAnimation: (GameStartAnimation) -> Unit,
) {
    AppearanceSection(state, screenLooks, actions, screenLooksActions)
    WallpaperSection(state, screenLooks, actions, screenLooksActions)
    IconPackSection(state, actions)
    GameStartAnimationSection(gameStartAnimation, onGameStartAnimation)
}

/**
 * The background surface: the wallpaper of all screens, the live wallpapers, the startup
 * wallpaper with its animation mode and, on a second display, its startup wallpaper.
 */
@Composable
private fun WallpaperSection(
    state: CustomizeUiState,
    screenLooks: ScreenLooksState,
    actions: CustomizeActions,
    screenLooksActions: ScreenLooksActions,
) {
    // The title comes from a string resource while the key comes from the catalog's background
    // section definition.
    SettingsSectionHeader(title = stringResource(R.string.theme_wallpapers_heading), key = SettingsCatalog.Theme.backgroundSection.key)
    // The all-screens row is the only one given a background choice; when the background is
    // required, noneAllowed is false and its None entry is left out.
    WallpaperPickerRow(
        def = SettingsCatalog.Theme.wallpaperAll,
        row = state.allScreens,
        actions = actions,
        backgroundChoice = state.background,
        noneAllowed = !state.backgroundRequired,
    )
    LiveWallpapersRow()
    // No background choice is passed here, so this row's None entry, when shown, clears the slot's
    // theme wallpaper instead of choosing a background.
    WallpaperPickerRow(
        def = SettingsCatalog.Theme.startupAnimation,
        row = state.startup,
        actions = actions,
    )
    // The startup animation choice is shown only while the startup wallpaper is a video.
    if (state.startup.isVideo) {
        val startup = SettingsCatalog.Theme.startupAnimationMode
        // One choice per StartupAnimationMode entry, in declaration order, labelled by labelRes.
        SettingsChoiceRow(
            title = stringResource(startup.title),
            description = startup.description?.let { stringResource(it) },
            choices = StartupAnimationMode.entries.map { Choice(it, stringResource(it.labelRes())) },
            selected = screenLooks.startupAnimationMode,
            onSelect = screenLooksActions.onStartupAnimationModeChange,
            modifier = Modifier.searchTarget(startup),
        )
    }
    // The second display's startup row appears only when more than one display is in use.
    if (screenLooks.multiDisplay) {
        WallpaperPickerRow(
            def = SettingsCatalog.Theme.secondaryStartup,
            row = state.secondaryStartup,
            actions = actions,
        )
    }
}

/**
 * The colour and focus surfaces: the colour theme with its custom colours, the theme packs link,
 * the colour tint rows and the focus ring settings.
 */
@Composable
private fun AppearanceSection(
    state: CustomizeUiState,
    screenLooks: ScreenLooksState,
    actions: CustomizeActions,
    screenLooksActions: ScreenLooksActions,
) {
    val colour = SettingsCatalog.Theme.colourSection
    SettingsSectionHeader(title = stringResource(colour.title), key = colour.key)
    val colorTheme = SettingsCatalog.Theme.colorTheme
    // Choices are built from state.themeItems, each with its id as the value and its text as the
    // label; the chosen id goes to onThemeChange.
    SettingsChoiceRow(
        title = stringResource(colorTheme.title),
        description = colorTheme.description?.let { stringResource(it) },
        choices = state.themeItems.map { Choice(it.id, it.text) },
        selected = state.themeOrdinal,
        onSelect = actions.onThemeChange,
        modifier = Modifier.searchTarget(colorTheme),
    )
    // Shows where the current colour theme came from, directly under its dropdown.
    IndentedProvenanceBadge(state.colorThemeProvenance)
    // The custom colours row appears only while the custom colour theme is chosen. Its value text
    // is left empty; it opens the custom colours pane.
    if (state.isCustomTheme) {
        val custom = SettingsCatalog.Theme.customColours
        // The value text is passed as an empty string, and the colour section's key is passed as
        // the third argument.
        SettingsPageRow(
            stringResource(custom.title),
            "",
            colour.key,
            description = custom.description?.let { stringResource(it) },
            modifier = Modifier.searchTarget(custom),
        )
    }
    // The theme packs link and the colour tint rows depend on a release feature flag. The source
    // dropdown below is also hidden until following is switched on.
    if (LocalReleaseFeatures.current.notForNextRelease) {
        // The navigator is read from the composition local only inside this branch; the link opens
        // the page with id ConsoleThemes.
        val navigator = LocalSettingsNavigator.current
        val themePacks = SettingsCatalog.Theme.themePacksLink
        SettingsLinkRow(
            title = stringResource(themePacks.title),
            description = themePacks.description?.let { stringResource(it) },
            modifier = Modifier.searchTarget(themePacks),
            onClick = { navigator.openPage(SettingsPageId("ConsoleThemes")) },
        )
        val follow = SettingsCatalog.Theme.followMyColors
        SettingsSwitchRow(
            title = stringResource(follow.title),
            description = follow.description?.let { stringResource(it) },
            checked = screenLooks.followMyColors,
            onCheckedChange = screenLooksActions.onFollowMyColorsChange,
            modifier = Modifier.searchTarget(follow),
        )
        // The tint source row depends on both the feature flag and the follow switch being on.
        if (screenLooks.followMyColors) {
            val source = SettingsCatalog.Theme.tintSource
            SettingsChoiceRow(
                title = stringResource(source.title),
                description = source.description?.let { stringResource(it) },
                choices = UserTintSource.entries.map { tint ->
                    // Labels follow the enum's declaration order.
                    val labelRes = when (tint.ordinal) {
                        0 -> R.string.theme_tint_source_pack
                        1 -> R.string.theme_tint_source_album
                        2 -> R.string.theme_tint_source_off
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Choice(tint, stringResource(labelRes))
                },
                selected = screenLooks.tintSource,
                onSelect = screenLooksActions.onTintSourceChange,
                modifier = Modifier.searchTarget(source),
            )
        }
    }

    val focus = SettingsCatalog.Theme.focusSection
    SettingsSectionHeader(title = stringResource(focus.title), key = focus.key)
    val animateRing = SettingsCatalog.Theme.animateFocusRing
    SettingsSwitchRow(
        title = stringResource(animateRing.title),
        description = animateRing.description?.let { stringResource(it) },
        checked = screenLooks.animateFocusRing,
        onCheckedChange = screenLooksActions.onAnimateFocusRingChange,
        modifier = Modifier.searchTarget(animateRing),
    )
    // settingsListSection receives the three definitions drawn in its content lambda, in the same
    // order as the rows below.
    settingsListSection(
        listOf(
            SettingsCatalog.Theme.ambientMotion,
            SettingsCatalog.Theme.cursorStyle,
            SettingsCatalog.Theme.cursorThickness,
        ),
    ) {
        // One default label is shared by the cursor style and cursor thickness rows.
        val defaultLabel = stringResource(R.string.theme_cursor_default)
        val ambientMotion = SettingsCatalog.Theme.ambientMotion
        SettingsChoiceRow(
            title = stringResource(ambientMotion.title),
            description = ambientMotion.description?.let { stringResource(it) },
            choices = AmbientMotionChoice.entries.map { Choice(it, stringResource(it.labelRes())) },
            selected = screenLooks.ambientMotion,
            onSelect = screenLooksActions.onAmbientMotionChange,
            modifier = Modifier.searchTarget(ambientMotion),
        )
        val cursorStyle = SettingsCatalog.Theme.cursorStyle
        // With three styles the list is Outline, Corners, Glow, then the default entry; picking
        // the default passes null to onCursorStyleChange.
        SettingsChoiceRow(
            title = stringResource(cursorStyle.title),
            description = cursorStyle.description?.let { stringResource(it) },
            // The default choice carries a null value and is listed after the enum choices.
            choices = CursorStyle.entries.map { Choice<CursorStyle?>(it, stringResource(it.labelRes())) } + Choice(null, defaultLabel),
            selected = screenLooks.cursorStyle,
            onSelect = screenLooksActions.onCursorStyleChange,
            modifier = Modifier.searchTarget(cursorStyle),
        )
        val cursorThickness = SettingsCatalog.Theme.cursorThickness
        // Built the same way as the style row: three thickness entries followed by a null default,
        // so a null selection shows the default label.
        SettingsChoiceRow(
            title = stringResource(cursorThickness.title),
            description = cursorThickness.description?.let { stringResource(it) },
            choices = CursorThickness.entries.map { Choice<CursorThickness?>(it, stringResource(it.labelRes())) } + Choice(null, defaultLabel),
            selected = screenLooks.cursorThickness,
            onSelect = screenLooksActions.onCursorThicknessChange,
            modifier = Modifier.searchTarget(cursorThickness),
        )
    }
}

/** Labels of the choice rows, by ordinal as compiled. */
private fun AmbientMotionChoice.labelRes(): Int = when (this) {
    AmbientMotionChoice.Auto -> R.string.theme_ambient_motion_auto
    AmbientMotionChoice.On -> R.string.theme_ambient_motion_on
    AmbientMotionChoice.Off -> R.string.theme_ambient_motion_off
}

/**
 * The when over the enum is an exhaustive expression, so a new CursorStyle entry stops compilation
 * until it is given a label here.
 */
private fun CursorStyle.labelRes(): Int = when (this) {
    CursorStyle.Outline -> R.string.theme_cursor_style_outline
    CursorStyle.Corners -> R.string.theme_cursor_style_corners
    CursorStyle.Glow -> R.string.theme_cursor_style_glow
}

/**
 * Exhaustive like the style labels: every CursorThickness entry must map to a string resource.
 */
private fun CursorThickness.labelRes(): Int = when (this) {
    CursorThickness.Thin -> R.string.theme_cursor_thickness_thin
    CursorThickness.Normal -> R.string.theme_cursor_thickness_normal
    CursorThickness.Thick -> R.string.theme_cursor_thickness_thick
}

/**
 * Exhaustive like the other label helpers; used only by the startup animation row, which is drawn
 * only for a video startup wallpaper.
 */
private fun StartupAnimationMode.labelRes(): Int = when (this) {
    StartupAnimationMode.RepeatUntilReady -> R.string.startup_animation_mode_repeat
    StartupAnimationMode.PlayOnce -> R.string.startup_animation_mode_once
    StartupAnimationMode.Off -> R.string.startup_animation_mode_off
}

/**
 * How starting a game is animated on the frontend.
 */
@Composable
private fun GameStartAnimationSection(
    choice: GameStartAnimation,
    onChoice: (GameStartAnimation) -> Unit,
) {
    val section = SettingsCatalog.Theme.gameStartSection
    // Title and key both come from the catalog's game start section definition.
    SettingsSectionHeader(title = stringResource(section.title), key = section.key)
    val def = SettingsCatalog.Theme.gameStartAnimation
    // Unlike the screen-look rows, the selection and the change callback come straight from the
    // frontend settings view-model through ThemePage.
    SettingsChoiceRow(
        title = stringResource(def.title),
        description = def.description?.let { stringResource(it) },
        choices = GameStartAnimation.entries.map { entry ->
            Choice(
                entry,
                stringResource(
                    when (entry) {
                        // The label mapping is an exhaustive when inside the choice builder, so
                        // each GameStartAnimation entry needs a branch here.
                        GameStartAnimation.ArtAndLogo -> R.string.themes_play_art_and_logo
                        GameStartAnimation.Skip -> R.string.themes_play_skip
                        GameStartAnimation.Shutdown -> R.string.themes_play_shutdown
                    },
                ),
            )
        },
        selected = choice,
        onSelect = onChoice,
        modifier = Modifier.searchTarget(def),
    )
}

/**
 * The icon pack picker.
 */
@Composable
private fun IconPackSection(
    state: CustomizeUiState,
    actions: CustomizeActions,
) {
    // The title comes from a string resource while the key comes from the catalog's icons section.
    SettingsSectionHeader(title = stringResource(R.string.theme_visual_identity_heading), key = SettingsCatalog.Theme.iconsSection.key)
    val iconPack = SettingsCatalog.Theme.iconPack
    // One entry per installed icon pack, keyed by package name.
    SettingsChoiceRow(
        title = stringResource(iconPack.title),
        description = iconPack.description?.let { stringResource(it) },
        choices = state.iconPacks.map { Choice(it.id, it.text) },
        selected = state.iconPack,
        onSelect = actions.onIconPackChange,
        modifier = Modifier.searchTarget(iconPack),
    )
}

/**
 * Public so other pages can reuse it; indents the badge 16dp from the start with 4dp below it and
 * passes null for ProvenanceBadge's two other parameters.
 */
@Composable
fun IndentedProvenanceBadge(provenance: Provenance) {
    ProvenanceBadge(provenance, null, null, Modifier.padding(start = 16.dp, bottom = 4.dp))
}

/** Whether the row's slot has a theme wallpaper: one is shown, or one lies under the user's. */
private fun WallpaperRow.hasThemeWallpaper(): Boolean = provenance is Provenance.Theme || canUseTheme

/**
 * A wallpaper row as a dropdown: the first entry describes the current source, the rest
 * are the actions available for it.
 */
@Composable
private fun WallpaperPickerRow(
    def: SettingDef,
    row: WallpaperRow,
    actions: CustomizeActions,
    backgroundChoice: BackgroundChoice? = null,
    noneAllowed: Boolean = true,
) {
    val provenance = row.provenance
    // The label checks the sources in priority order. A theme wallpaper is named by its theme,
    // then the user's own image, then a video. After that comes the default, and anything
    // else falls back to the none label.
    val currentLabel = if (provenance is Provenance.Theme) {
        // The theme's source name is the format argument of the label.
        stringResource(R.string.theme_wallpaper_from_theme, provenance.source.name)
    } else if (provenance == Provenance.Yours) {
        stringResource(R.string.theme_wallpaper_yours)
    } else if (row.isVideo) {
        stringResource(2131888794)
    } else if (backgroundChoice == BackgroundChoice.Default) {
        stringResource(R.string.theme_wallpaper_default)
    } else {
        stringResource(R.string.general_none)
    }
    // Example: all-screens row with background None, no theme wallpaper and no own image gives
    // Current (labelled none), Default and Pick; None is skipped because it is already chosen. A
    // startup row showing a theme wallpaper gives Current, Pick, UseTheme if canUseTheme, then
    // None.
    val choices = buildList {
        add(Choice(WallpaperAction.Current, currentLabel))
        // Default is offered only when the background is not already default and the slot has no
        // theme wallpaper, shown or underneath.
        if (backgroundChoice != null && backgroundChoice != BackgroundChoice.Default && !row.hasThemeWallpaper()) {
            add(Choice(WallpaperAction.Default, stringResource(R.string.theme_wallpaper_default)))
        }
        // None is offered only when it is not already chosen and the caller allows an empty
        // background.
        if (backgroundChoice != null && backgroundChoice != BackgroundChoice.None && noneAllowed) {
            add(Choice(WallpaperAction.None, stringResource(R.string.general_none)))
        }
        add(Choice(WallpaperAction.Pick, stringResource(R.string.theme_wallpaper_pick)))
        // canUseTheme marks a theme wallpaper lying under the user's own image, which this entry
        // brings back.
        if (row.canUseTheme) {
            add(Choice(WallpaperAction.UseTheme, stringResource(R.string.theme_wallpaper_use_theme)))
        }
        // Reset is offered only while the user's own image is shown.
        if (provenance == Provenance.Yours) {
            add(Choice(WallpaperAction.Reset, stringResource(R.string.theme_wallpaper_reset)))
        }
        // Without a background choice, "none" clears the theme's wallpaper instead.
        if (backgroundChoice == null && row.hasThemeWallpaper()) {
            add(Choice(WallpaperAction.None, stringResource(R.string.general_none)))
        }
    }
    // The selected value is always Current, so the dropdown keeps showing the current-source label
    // and each other entry acts as a one-off command.
    SettingsChoiceRow(
        title = stringResource(def.title),
        description = def.description?.let { stringResource(it) },
        modifier = Modifier.searchTarget(def),
        onSelect = { action: WallpaperAction ->
            when (action) {
                // Choosing the current-source entry does nothing.
                WallpaperAction.Current -> Unit
                WallpaperAction.Default -> actions.onBackgroundChoose(BackgroundChoice.Default)
                // The same None entry either sets the background to none or clears the slot's
                // theme wallpaper, depending on whether this row was given a background choice.
                WallpaperAction.None ->
                    if (backgroundChoice != null) {
                        actions.onBackgroundChoose(BackgroundChoice.None)
                    } else {
                        actions.onClearThemeWallpaper(row.slot)
                    }
                // Goes to onPickWallpaper, which records the slot and opens the image picker; the
                // view-model gets the image only once a uri comes back.
                WallpaperAction.Pick -> actions.onPickWallpaper(row.slot)
                WallpaperAction.UseTheme -> actions.onUseThemeWallpaper(row.slot)
                // Reset calls onRemoveWallpaper for this row's slot.
                WallpaperAction.Reset -> actions.onRemoveWallpaper(row.slot)
            }
        },
        choices = choices,
        selected = WallpaperAction.Current,
    )
}
