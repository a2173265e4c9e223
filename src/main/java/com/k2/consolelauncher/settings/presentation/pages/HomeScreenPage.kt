/*
 * Builds the home-screen settings page and its dock sub-page from a ScreenLooksViewModel. The two
 * page entry points collect the model's state with lifecycle awareness and wrap the model in a
 * remembered ScreenLooksActions. They hand both to stateless row builders that read only the state
 * and report changes only through the actions. Each row takes its title, description, key and
 * search tag from a SettingsCatalog.HomeScreen entry. Which rows appear depends on state flags
 * (portrait support, portrait layout, whether home sort applies, multiDisplay) and on the isTv
 * flag and screen orientation.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.PortraitLayout
import com.k2.consolelauncher.core.model.PortraitTopScreen
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.sanitizeTheme
import com.k2.consolelauncher.core.model.themesFor
import com.k2.consolelauncher.core.presentation.sortTypeStringRes
import com.k2.consolelauncher.core.presentation.themeStringRes
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsInfoRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.slots.DockViewSelector
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point for the home-screen page. isTv defaults to true, so the layout section is shown
 * unless the caller passes false.
 */
@Composable
internal fun HomeScreenPage(model: ScreenLooksViewModel = koinViewModel(), isTv: Boolean = true) {
    LogOnLaunch("HomeScreenPage")
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and it
    // recomposes the rows on each new state.
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on model, so the actions object and its lambdas are rebuilt only when a different
    // view-model instance arrives, not on every recomposition.
    val actions = remember(model) { ScreenLooksActions.of(model) }
    HomeSettingsRows(state = state, actions = actions, isTv = isTv)
}

/**
 * Stateless: draws rows only from state and sends every change through actions, so it can be
 * composed with any state/actions pair.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun HomeSettingsRows(
    state: ScreenLooksState,
    actions: ScreenLooksActions,
    isTv: Boolean,
) {
    // The whole layout section (home style, portrait layout, top screen) is skipped when isTv is
    // false. The order and parts sections below are always shown.
    if (isTv) {
        val layoutSetting = SettingsCatalog.HomeScreen.layoutSection

        SettingsSectionHeader(title = stringResource(R.string.home_layout_section_title), key = layoutSetting.key)

        val configuration = LocalConfiguration.current
        // Compares the dp dimensions of the current configuration. A 960x540 screen is horizontal.
        // A square screen counts as not horizontal and gets the landscape branch.
        val isHorizontal = configuration.screenWidthDp > configuration.screenHeightDp
        val homeSetting = SettingsCatalog.HomeScreen.landscapeHome

        // Label, helper and offered themes depend on the current orientation
        SettingsChoiceRow(
            title = stringResource(if (isHorizontal) R.string.home_portrait_style_title else homeSetting.title),
            choices = if (isHorizontal) {
                // In a horizontal window this row edits the portrait home. The offered themes
                // depend on the portrait layout and on whether lounge is available.
                themesFor(state.portraitLayout, state.loungeAvailable)
            } else {
                HomeThemes.landscapeThemes(state.loungeAvailable)
            }.map { home -> Choice(home, stringResource(home.themeStringRes())) },
            selected =
                if (isHorizontal) {
                    // The highlighted choice is whatever sanitizeTheme derives from the stored
                    // portrait theme, the layout, a screen count (2 with multiDisplay, otherwise
                    // 1) and lounge availability, not the raw stored value.
                    sanitizeTheme(
                        state.portraitHome,
                        state.portraitLayout,
                        if (state.multiDisplay) 2 else 1,
                        state.loungeAvailable
                    )
                } else {
                    // Display-only fallback: a stored Lounge with lounge unavailable is shown as
                    // Spotlight. The stored landscapeHome is not changed unless the user selects
                    // something.
                    state.landscapeHome.let { home ->
                        if (home == HomeThemes.Lounge && !state.loungeAvailable) {
                            HomeThemes.Spotlight
                        } else {
                            home
                        }
                    }
                },
            onSelect = if (isHorizontal) actions.onPortraitHomeChange else actions.onLandscapeHomeChange,
            description = stringResource(if (isHorizontal) R.string.home_portrait_style_explanation else R.string.home_landscape_style_explanation),
            modifier = Modifier.searchTarget(homeSetting),
        )

        // Portrait layout rows only exist when the state reports portrait support. This
        // layoutSetting shadows the section's layoutSetting inside the block.
        if (state.portraitSupported) {
            val layoutSetting = SettingsCatalog.HomeScreen.portraitLayout

            SettingsChoiceRow(
                title = stringResource(layoutSetting.title),
                choices = PortraitLayout.entries.map { mode ->
                    Choice(
                        mode,
                        stringResource(
                            when (mode.ordinal) {
                                0 -> R.string.home_portrait_layout_single_screen
                                1 -> R.string.home_portrait_layout_info_on_top
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    )
                },
                selected = state.portraitLayout,
                onSelect = actions.onPortraitLayoutChange,
                description = layoutSetting.description?.let { stringResource(it) },
                modifier = Modifier.searchTarget(layoutSetting),
                )

            // The top-screen choice is only meaningful for InfoScreenOnTop, so it disappears as
            // soon as the layout changes to another entry.
            if (state.portraitLayout == PortraitLayout.InfoScreenOnTop) {
                val topScreenSetting = SettingsCatalog.HomeScreen.portraitTopScreen

                SettingsChoiceRow(
                    title = stringResource(topScreenSetting.title),
                    choices = PortraitTopScreen.entries.map { screen ->
                        Choice(
                            screen,
                            stringResource(
                                when (screen.ordinal) {
                                    0 -> R.string.home_portrait_top_dynamic
                                    1 -> R.string.home_portrait_top_fixed
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            )
                        )
                    },
                    selected = state.portraitTopScreen,
                    onSelect = actions.onPortraitTopScreenChange,
                    description = topScreenSetting.description?.let { stringResource(it) },
                    modifier = Modifier.searchTarget(topScreenSetting),
                        )
            }
        }
    }

    // Everything from here down is shown whether or not isTv is set.
    val orderSetting = SettingsCatalog.HomeScreen.orderSection

    SettingsSectionHeader(title = stringResource(orderSetting.title), key = orderSetting.key)

    // When home sort does not apply, a read-only row shows the desktop sort label instead of the
    // picker. Both branches use the homeSort search target, so search lands on whichever row is
    // present.
    if (state.homeSortApplies) {
        val sortSetting = SettingsCatalog.HomeScreen.homeSort

        SettingsChoiceRow(
            title = stringResource(sortSetting.title),
            choices = SortType.entries.map { type -> Choice(type, stringResource(type.sortTypeStringRes())) },
            selected = state.homeSort,
            onSelect = actions.onHomeSortChange,
            description = sortSetting.description?.let { stringResource(it) },
            modifier = Modifier.searchTarget(sortSetting),
        )
    } else {
        val sortSetting = SettingsCatalog.HomeScreen.homeSort

        SettingsInfoRow(
            title = stringResource(sortSetting.title),
            value = stringResource(R.string.settings_sort_type_desktop),
            modifier = Modifier.searchTarget(sortSetting),
        )
    }

    val partsSetting = SettingsCatalog.HomeScreen.partsSection

    SettingsSectionHeader(title = stringResource(partsSetting.title), key = partsSetting.key)

    val dockSetting = SettingsCatalog.HomeScreen.dock

    // Page rows navigate by the catalog key passed as destination. This one and the media row show
    // no value text.
    SettingsPageRow(
        title = stringResource(dockSetting.title),
        value = "",
        destination = dockSetting.key,
        modifier = Modifier.searchTarget(dockSetting),
        description = dockSetting.description?.let { stringResource(it) },
    )

    val HomeMediaSettings = SettingsCatalog.HomeScreen.homeMediaSetting

    SettingsPageRow(
        title = stringResource(HomeMediaSettings.title),
        value = "",
        destination = HomeMediaSettings.key,
        modifier = Modifier.searchTarget(HomeMediaSettings),
        description = HomeMediaSettings.description?.let { stringResource(it) },
    )

    val tilesSetting = SettingsCatalog.HomeScreen.homeTiles

    // Unlike the other page rows, this one shows the current tile shape's label as its value.
    SettingsPageRow(
        title = stringResource(tilesSetting.title),
        value = state.homeTileShape.shapeLabel(),
        destination = tilesSetting.key,
        modifier = Modifier.searchTarget(tilesSetting),
        description = tilesSetting.description?.let { stringResource(it) },
    )

    // The game info buttons section only appears when multiDisplay is set.
    if (state.multiDisplay) {
        val tvSection = SettingsCatalog.HomeScreen.gameInfoSection

        // The header title comes from a fixed string resource rather than the catalog entry's
        // title. Only the key is taken from the catalog.
        SettingsSectionHeader(title = stringResource(R.string.settings_section_game_info_buttons), key = tvSection.key)

        val hideToggle = SettingsCatalog.HomeScreen.hideInfoShortcut

        SettingsSwitchRow(
            title = stringResource(hideToggle.title),
            checked = state.hideInfoShortcutInfo,
            onCheckedChange = actions.onHideInfoShortcutInfoChange,
            modifier = Modifier.searchTarget(hideToggle),
            description = hideToggle.description?.let { stringResource(it) }
        )

        val hidePromptsSetting = SettingsCatalog.HomeScreen.hideInfoPrompts

        SettingsSwitchRow(
            title = stringResource(hidePromptsSetting.title),
            checked = state.hideInfoButtonPrompts,
            onCheckedChange = actions.onHideInfoButtonPromptsChange,
            modifier = Modifier.searchTarget(hidePromptsSetting),
            description = hidePromptsSetting.description?.let { stringResource(it) }
        )
    }
}

/**
 * Lays out the dock sub-page: a titled block with a caller-supplied content slot, then a page row
 * and a battery switch. Taking content as a slot keeps this function free of the button grid's
 * dependencies.
 */
@Composable
internal fun DockSection(
    state: ScreenLooksState,
    actions: ScreenLooksActions,
    content: @Composable () -> Unit,
) {
    val buttonsSetting = SettingsCatalog.HomeScreen.dockButtons

    // The search target wraps the title, the helper text and the content, so a search hit on the
    // dock buttons covers the grid as well.
    Column(modifier = Modifier.searchTarget(buttonsSetting)) {
        Text(
            text = stringResource(buttonsSetting.title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Helper text is only drawn when the catalog entry has a description. Otherwise the grid
        // follows the title directly.
        buttonsSetting.description?.let { helper ->
            Text(
                text = stringResource(helper),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        content()
    }

    val optionsSetting = SettingsCatalog.HomeScreen.consoleThemesDock

    SettingsPageRow(
        title = stringResource(optionsSetting.title),
        value = "",
        destination = optionsSetting.key,
        modifier = Modifier.searchTarget(optionsSetting),
        description = optionsSetting.description?.let { stringResource(it) },
    )

    val optionSetting = SettingsCatalog.HomeScreen.dockBattery

    SettingsSwitchRow(
        title = stringResource(optionSetting.title),
        checked = state.batteryAsText,
        onCheckedChange = actions.onBatteryAsTextChange,
        modifier = Modifier.searchTarget(optionSetting),
        description = optionSetting.description?.let { stringResource(it) }
    )
}

/**
 * Entry point for the dock page. It builds the button list and the per-button renderer, then fills
 * DockSection's content slot with the grid.
 */
@Composable
internal fun DockPage(model: ScreenLooksViewModel = koinViewModel()) {
    val state by model.state.collectAsStateWithLifecycle()
    val actions = remember(model) { ScreenLooksActions.of(model) }
    val context = LocalContext.current

    // remember has no keys, so the button list is built once for this composition and is not
    // rebuilt if the context changes later.
    val dockButtons = remember { DockButton.buildButtons(context = context) }
    // No injected selector in previews
    val selector = if (LocalInspectionMode.current) {
        null
    } else {
        // Resolved from Koin on every recomposition outside previews. Previews take the null
        // branch above.
        koinInject<DockViewSelector>()
    }

    DockSection(
        state = state,
        actions = actions,
    ) {
        // Adaptive columns of at least 64dp fit as many buttons per row as the width allows; the
        // height cap gives the grid a finite bound inside a scrolling parent.
        LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 64.dp), modifier = Modifier.heightIn(max = 5000.dp).padding(vertical = 8.dp)) {
            // Each button cell is drawn by the selector. When the selector is null, the cells
            // compose nothing and the grid stays empty.
            items(dockButtons) { button ->
                selector?.select(button = button)
            }
        }
    }
}
