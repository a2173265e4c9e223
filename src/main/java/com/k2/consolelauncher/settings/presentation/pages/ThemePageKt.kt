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
import com.k2.consolelauncher.core.domain.TraceRecompositions
import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import com.k2.consolelauncher.core.model.GameStartAnimation
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.StartupAnimationMode
import com.k2.consolelauncher.core.model.UserTintSource
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.model.label
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsAdvanced
import com.k2.consolelauncher.core.presentation.settings.SettingsDropdown
import com.k2.consolelauncher.core.presentation.settings.SettingsNavigationRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSection
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.settingTarget
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.SettingsNavigatorProvider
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
fun ThemePage(
    customizeViewModel: CustomizeViewModel = koinViewModel(),
    screenLooksViewModel: ScreenLooksViewModel = koinViewModel(),
    frontendSettingsViewModel: FrontendSettingsViewModel = koinViewModel(),
) {
    TraceRecompositions("ThemePage")
    // Lifecycle-aware collection stops reading these flows while the page is not at least started.
    val librarySettings by frontendSettingsViewModel.librarySettings.collectAsStateWithLifecycle()
    val customizeState by customizeViewModel.uiState.collectAsStateWithLifecycle()
    val screenLooksState by screenLooksViewModel.state.collectAsStateWithLifecycle()
    val actions = rememberCustomizeActions(customizeViewModel)
    // Keyed on the view-model so the action bundle is built once per instance, not on every
    // recomposition.
    val screenLooksActions = remember(screenLooksViewModel) { ScreenLooksActions.from(screenLooksViewModel) }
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
 * Builds the customize actions. Picking a wallpaper goes through the system content picker for
 * images.
 */
@Composable
private fun rememberCustomizeActions(viewModel: CustomizeViewModel): CustomizeActions {
    // The slot the image picker was opened for, kept across process death.
    var pendingSlot by rememberSaveable { mutableStateOf<WallpaperSlot?>(null) }
    // The result arrives in a separate callback from the launch. The slot therefore has to come
    // from the saved state, because the picker returns only a uri.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val slot = pendingSlot
        // A null uri means the picker was cancelled. A null slot means no pick was pending. In
        // either case the wallpaper is left unchanged.
        if (uri != null && slot != null) {
            viewModel.setWallpaper(slot, uri)
        }
        // Cleared on every result, including a cancel. Without this, a later result could be
        // applied to a slot picked earlier.
        pendingSlot = null
    }
    // Keyed on the launcher as well as the view-model. The actions capture the launcher, so a new
    // launcher must produce new actions rather than leave a stale one in a remembered lambda.
    return remember(viewModel, launcher) {
        CustomizeActions(
            onDensity = { dpi -> viewModel.onDensityChange(dpi) },
            onIconPack = viewModel::onIconPackChange,
            onRemoveWallpaper = viewModel::onRemoveWallpaper,
            onUseThemeWallpaper = viewModel::onUseThemeWallpaper,
            onClearThemeWallpaper = viewModel::onClearThemeWallpaper,
            onBackgroundChoice = viewModel::onBackgroundChoose,
            onPickWallpaper = { slot ->
                pendingSlot = slot
                launcher.launch("image/*")
            },
        )
    }
}

/**
 * Stateless body of the theme page. All state comes in as parameters and all changes go out
 * through the callbacks.
 */
@Composable
fun ThemePageContent(
    state: CustomizeUiState,
    screenLooks: ScreenLooksState,
    actions: CustomizeActions,
    screenLooksActions: ScreenLooksActions,
    gameStartAnimation: GameStartAnimation,
    onGameStartAnimation: (GameStartAnimation) -> Unit,
) {
    // Sections appear on screen in this call order.
    AppearanceSection(state, screenLooks, actions, screenLooksActions)
    WallpaperSection(state, screenLooks, actions, screenLooksActions)
    IconPackSection(state, actions)
    GameStartAnimationSection(gameStartAnimation, onGameStartAnimation)
}

/**
 * The wallpaper surface: the system background, the live wallpapers, the launcher's own
 * wallpaper and, when shown, the wallpaper motion row.
 */
@Composable
private fun WallpaperSection(
    state: CustomizeUiState,
    screenLooks: ScreenLooksState,
    actions: CustomizeActions,
    screenLooksActions: ScreenLooksActions,
) {
    SettingsSection(heading = stringResource(2131886209), key = SettingsCatalog.Theme.Wallpapers.key)
    // Only this row passes a background choice. That turns on the Default and None entries and
    // their background-choice routing.
    WallpaperPickerRow(
        def = SettingsCatalog.Theme.SystemBackground,
        row = state.systemBackground,
        actions = actions,
        backgroundChoice = state.backgroundChoice,
        noneAllowed = !state.backgroundLocked,
    )
    LiveWallpapersRow(embedded = true)
    WallpaperPickerRow(
        def = SettingsCatalog.Theme.Wallpaper,
        row = state.wallpaper,
        actions = actions,
    )
    // The startup animation choice is shown only while the launcher's own wallpaper is active.
    if (state.wallpaper.active) {
        val startup = SettingsCatalog.Theme.StartupAnimation
        SettingsDropdown(
            label = stringResource(startup.labelRes),
            description = startup.descriptionRes?.let { stringResource(it) },
            choices = StartupAnimationMode.entries.map { Choice(it, it.label()) },
            selected = screenLooks.startupAnimation,
            onSelect = screenLooksActions.setStartupAnimation,
            modifier = Modifier.settingTarget(SettingsCatalog.Theme.StartupAnimation),
        )
    }
    // The motion row appears only when reduce motion is on.
    if (screenLooks.reduceMotion) {
        WallpaperPickerRow(
            def = SettingsCatalog.Theme.WallpaperMotion,
            row = state.wallpaperMotion,
            actions = actions,
        )
    }
}

/**
 * The appearance surface: display density, the screen looks link, the album color tint
 * and the general look settings.
 */
@Composable
private fun AppearanceSection(
    state: CustomizeUiState,
    screenLooks: ScreenLooksState,
    actions: CustomizeActions,
    screenLooksActions: ScreenLooksActions,
) {
    val appearance = SettingsCatalog.Theme.Appearance
    SettingsSection(heading = stringResource(appearance.catRes), key = appearance.key)
    val density = SettingsCatalog.Theme.Density
    SettingsDropdown(
        label = stringResource(density.labelRes),
        description = density.descriptionRes?.let { stringResource(it) },
        choices = state.densityChoices.map { Choice(it.value, it.label) },
        selected = state.densityDpi,
        onSelect = actions.onDensity,
        modifier = Modifier.settingTarget(SettingsCatalog.Theme.Density),
    )
    // Shows where the current density came from, directly under the density dropdown.
    IndentedProvenanceBadge(state.densityProvenance)
    // The restart row appears only after a density change needs a device restart. Its value text
    // is left empty.
    if (state.deviceRestartNeeded) {
        val restart = SettingsCatalog.Theme.ApplyRestart
        SettingsRow(
            stringResource(restart.labelRes),
            "",
            restart.key,
            description = restart.descriptionRes?.let { stringResource(it) },
            modifier = Modifier.settingTarget(restart),
        )
    }
    val navigator = SettingsNavigatorProvider.current
    val screenLooksDef = SettingsCatalog.Theme.ScreenLooks
    SettingsNavigationRow(
        label = stringResource(screenLooksDef.labelRes),
        description = screenLooksDef.descriptionRes?.let { stringResource(it) },
        modifier = Modifier.settingTarget(screenLooksDef),
        onClick = { navigator.openScreenLooks() },
    )
    // The album color rows depend on a release feature flag. The source dropdown below is also
    // hidden until matching is switched on.
    if (LocalReleaseFeatures.current.showMatchAlbumColor) {
        val matchColor = SettingsCatalog.Theme.MatchAlbumColor
        SettingsSwitchRow(
            label = stringResource(matchColor.labelRes),
            description = matchColor.descriptionRes?.let { stringResource(it) },
            checked = screenLooks.matchAlbumColor,
            onCheckedChange = screenLooksActions.setMatchAlbumColor,
            modifier = Modifier.settingTarget(matchColor),
        )
        if (screenLooks.matchAlbumColor) {
            val source = SettingsCatalog.Theme.AlbumColorSource
            SettingsDropdown(
                label = stringResource(source.labelRes),
                description = source.descriptionRes?.let { stringResource(it) },
                choices = UserTintSource.entries.map { tint ->
                    // Labels follow the enum's declaration order.
                    val labelRes = when (tint.ordinal) {
                        0 -> 2131888807
                        1 -> 2131888808
                        2 -> 2131888805
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Choice(tint, stringResource(labelRes))
                },
                selected = screenLooks.userTintSource,
                onSelect = screenLooksActions.setUserTintSource,
                modifier = Modifier.settingTarget(SettingsCatalog.Theme.AlbumColorSource),
            )
        }
    }

    val looks = SettingsCatalog.Theme.Looks
    SettingsSection(heading = stringResource(looks.catRes), key = looks.key)
    val effects = SettingsCatalog.Theme.FrontendEffectsEnabled
    SettingsSwitchRow(
        label = stringResource(effects.labelRes),
        description = effects.descriptionRes?.let { stringResource(it) },
        checked = screenLooks.frontendEffectsEnabled,
        onCheckedChange = screenLooksActions.setFrontendEffectsEnabled,
        modifier = Modifier.settingTarget(effects),
    )
    // The list names the settings shown inside this block. It must stay in step with the three
    // dropdowns below so each one is grouped under the advanced toggle.
    SettingsAdvanced(
        listOf(
            SettingsCatalog.Theme.AmbientMotion,
            SettingsCatalog.Theme.CursorStyle,
            SettingsCatalog.Theme.CursorThickness,
        ),
        null,
    ) {
        val ambientMotion = SettingsCatalog.Theme.AmbientMotion
        SettingsDropdown(
            label = stringResource(ambientMotion.labelRes),
            description = ambientMotion.descriptionRes?.let { stringResource(it) },
            choices = AmbientMotionChoice.entries.map { Choice(it, it.label()) },
            selected = screenLooks.ambientMotion,
            onSelect = screenLooksActions.setAmbientMotion,
            modifier = Modifier.settingTarget(ambientMotion),
        )
        val cursorStyle = SettingsCatalog.Theme.CursorStyle
        SettingsDropdown(
            label = stringResource(cursorStyle.labelRes),
            description = cursorStyle.descriptionRes?.let { stringResource(it) },
            choices = CursorStyle.entries.map { Choice(it, it.label()) },
            selected = screenLooks.cursorStyle,
            onSelect = screenLooksActions.setCursorStyle,
            modifier = Modifier.settingTarget(cursorStyle),
        )
        val cursorThickness = SettingsCatalog.Theme.CursorThickness
        SettingsDropdown(
            label = stringResource(cursorThickness.labelRes),
            description = cursorThickness.descriptionRes?.let { stringResource(it) },
            choices = CursorThickness.entries.map { Choice(it, it.label()) },
            selected = screenLooks.cursorThickness,
            onSelect = screenLooksActions.setCursorThickness,
            modifier = Modifier.settingTarget(cursorThickness),
        )
    }
}

/**
 * How starting a game is animated on the frontend.
 */
@Composable
private fun GameStartAnimationSection(
    choice: GameStartAnimation,
    onChoice: (GameStartAnimation) -> Unit,
) {
    val section = SettingsCatalog.Theme.GameStart
    SettingsSection(heading = stringResource(section.catRes), key = section.key)
    val def = SettingsCatalog.Theme.AnyPlay
    SettingsDropdown(
        label = stringResource(def.labelRes),
        description = def.descriptionRes?.let { stringResource(it) },
        choices = GameStartAnimation.entries.map { entry ->
            Choice(
                entry,
                stringResource(
                    when (entry) {
                        // The when has no else branch. Adding a GameStartAnimation entry will not
                        // compile until it has a label here.
                        GameStartAnimation.Skip -> R.string.themes_play_skip
                        GameStartAnimation.Shutdown -> R.string.themes_play_shutdown
                    },
                ),
            )
        },
        selected = choice,
        onSelect = onChoice,
        modifier = Modifier.settingTarget(SettingsCatalog.Theme.AnyPlay),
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
    SettingsSection(heading = stringResource(2131888544), key = SettingsCatalog.Theme.VisualIdentity.key)
    val iconPack = SettingsCatalog.Theme.IconPack
    // Searchable because the list holds one entry per installed icon pack and may be long. Entries
    // are keyed by package name.
    SettingsDropdown(
        label = stringResource(iconPack.labelRes),
        description = iconPack.descriptionRes?.let { stringResource(it) },
        choices = state.iconPacks.map { Choice(it.packageName, it.label) },
        selected = state.iconPackPackage,
        onSelect = actions.onIconPack,
        modifier = Modifier.settingTarget(SettingsCatalog.Theme.IconPack),
        searchable = true,
    )
}

/**
 * A provenance badge inset to sit beneath a settings row.
 */
@Composable
fun IndentedProvenanceBadge(provenance: Provenance) {
    // The indent lines the badge up under the row it describes.
    ProvenanceBadge(provenance, null, null, Modifier.padding(start = 16.dp, bottom = 4.dp))
}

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
    // then the user's own image, then a live wallpaper. After that comes the default, and anything
    // else falls back to the none label.
    val currentLabel = if (provenance is Provenance.Theme) {
        stringResource(2131886247, provenance.theme.name)
    } else if (provenance == Provenance.Yours) {
        stringResource(2131888851)
    } else if (row.isLive) {
        stringResource(2131888794)
    } else if (backgroundChoice == BackgroundChoice.Default) {
        stringResource(2131888849)
    } else {
        stringResource(2131887350)
    }
    // The first entry is always Current, and the dropdown always has Current selected. The closed
    // dropdown therefore shows the current source, and every other entry works as a one-shot
    // action.
    val choices = buildList {
        add(Choice(WallpaperAction.Current, currentLabel))
        // Default is offered only when a background choice exists, it is not already Default, and
        // the row has no theme wallpaper.
        if (backgroundChoice != null && backgroundChoice != BackgroundChoice.Default && !row.hasThemeWallpaper()) {
            add(Choice(WallpaperAction.Default, stringResource(2131888849)))
        }
        // None is offered only when it is not already the choice and the caller allows it. For the
        // system background, that means the background is not locked.
        if (backgroundChoice != null && backgroundChoice != BackgroundChoice.None && noneAllowed) {
            add(Choice(WallpaperAction.None, stringResource(2131887350)))
        }
        add(Choice(WallpaperAction.Pick, stringResource(2131888850)))
        if (row.canUseTheme) {
            add(Choice(WallpaperAction.UseTheme, stringResource(2131886248)))
        }
        // Reset appears only when the user's own image is in use, since that is what it removes.
        if (provenance == Provenance.Yours) {
            add(Choice(WallpaperAction.Reset, stringResource(2131886246)))
        }
        // Without a background choice, "none" clears the theme's wallpaper instead.
        if (backgroundChoice == null && row.hasThemeWallpaper()) {
            add(Choice(WallpaperAction.None, stringResource(2131887350)))
        }
    }
    SettingsDropdown(
        label = stringResource(def.labelRes),
        description = def.descriptionRes?.let { stringResource(it) },
        modifier = Modifier.settingTarget(def),
        onSelect = { action: WallpaperAction ->
            when (action) {
                // Choosing the entry that is already shown does nothing.
                WallpaperAction.Current -> Unit
                WallpaperAction.Default -> actions.onBackgroundChoice(BackgroundChoice.Default)
                // The same None entry does two things. Rows with a background choice switch the
                // background. Rows without one clear the theme wallpaper for that slot.
                WallpaperAction.None ->
                    if (backgroundChoice != null) {
                        actions.onBackgroundChoice(BackgroundChoice.None)
                    } else {
                        actions.onClearThemeWallpaper(row.slot)
                    }
                WallpaperAction.Pick -> actions.onPickWallpaper(row.slot)
                WallpaperAction.UseTheme -> actions.onUseThemeWallpaper(row.slot)
                WallpaperAction.Reset -> actions.onRemoveWallpaper(row.slot)
            }
        },
        choices = choices,
        selected = WallpaperAction.Current,
    )
}
