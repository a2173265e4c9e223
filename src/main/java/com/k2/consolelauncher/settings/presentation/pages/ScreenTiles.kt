/*
 * Composables that render the tile settings for the app drawer page and for each screen's tile
 * pane. DrawerPage and TilesPaneScreen get an ArtworkViewModel and a ScreenLooksViewModel from
 * Koin, collect their state flows and wrap each model in an actions object. They then hand plain
 * state to stateless content functions. ScreenTileSettings reads one screen's tile style and shape
 * and emits a shape row, a size slider, a corner choice and, when allowed, a background switch,
 * with a provenance badge after each themable row. Every change goes back through the actions,
 * keyed by the screen.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSliderRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.ScreenTileRows
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkUiState
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel
import com.k2.consolelauncher.settings.presentation.artwork.TileStyleRow
import com.k2.consolelauncher.settings.presentation.components.ProvenanceBadge
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import com.k2.consolelauncher.ui.theme.ClTheme
import org.koin.androidx.compose.koinViewModel

// region Drawer page

@Composable
internal fun DrawerPage(
    vm: ArtworkViewModel = koinViewModel(),
    looksVm: ScreenLooksViewModel = koinViewModel(),
) {
    LogOnLaunch("DrawerPage")
    // Each new emission of the flow recomposes this page, so the rows always show the latest
    // view-model state.
    val state by vm.state.collectAsState()
    val looksState by looksVm.state.collectAsState()
    // Keyed on the view model, so the same actions wrapper is reused across recompositions and is
    // rebuilt only when a different instance is passed in.
    val actions = remember(vm) { ArtworkActions.of(vm) }
    val looksActions = remember(looksVm) { ScreenLooksActions.of(looksVm) }
    // Keeping the state-free content separate lets it be rendered from plain state values, without
    // any view models.
    DrawerContent(state, looksState, actions, looksActions)
}

/** State-taking core of [DrawerPage]. */
@Composable
internal fun DrawerContent(
    state: ArtworkUiState,
    looksState: ScreenLooksState,
    actions: ArtworkActions,
    looksActions: ScreenLooksActions,
) {
    val s = SettingsCatalog.Drawer

    // Titles come from string resources named in the catalog entry, and the section's catalog key
    // goes along with the localized title.
    SettingsSectionHeader(stringResource(s.tilesSection.title), key = s.tilesSection.key)
    ScreenTileSettings(
        screen = ArtScreen.Drawer,
        rows = s.drawerTileRows,
        state = state,
        looksState = looksState,
        actions = actions,
        looksActions = looksActions,
    )

    SettingsSectionHeader(stringResource(s.picturesSection.title), key = s.picturesSection.key)
    // The description is resolved only when the catalog entry has one; otherwise null is passed.
    SettingsPageRow(
        stringResource(s.drawerMediaSetting.title),
        "",
        s.drawerMediaSetting.key,
        Modifier.searchTarget(s.drawerMediaSetting),
        s.drawerMediaSetting.description?.let { stringResource(it) },
    )

}
// endregion

// region Per-screen tile settings (Shape / Background / Size / Corner).

/**
 * The tile rows for one screen, over that screen's [TileStyleRow]s.
 * Rendered by the Drawer page and by the tile panes.
 */
@Composable
internal fun ScreenTileSettings(
    screen: ArtScreen,
    rows: ScreenTileRows,
    state: ArtworkUiState,
    looksState: ScreenLooksState,
    actions: ArtworkActions,
    looksActions: ScreenLooksActions,
) {
    // Map.getValue throws NoSuchElementException when styles has no entry for this screen, so the
    // state must hold a style for every screen rendered here.
    val tileStyle = state.styles.getValue(screen)
    val shapeRow = rows.shape
    // Each screen keeps its own tile shape.
    val tileShape = when (screen) {
        // The when has no else branch, so it compiles only while these three cases cover every
        // ArtScreen.
        ArtScreen.Drawer -> looksState.drawerTileShape
        ArtScreen.Home -> looksState.homeTileShape
        ArtScreen.Folder -> looksState.folderTileShape
    }
    // The shape comes from the looks state rather than the artwork state, and changes go to the
    // looks actions tagged with this screen.
    TileShapeRow(shapeRow, tileShape) { looksActions.onTileShapeChange(screen, it) }
    SettingsSliderRow(
        title = stringResource(rows.size.title),
        description = rows.size.description?.let { stringResource(it) },
        value = (tileStyle.size.value as Number).toFloat(),
        onValueChange = { actions.sizeChange(screen, it) },
        modifier = Modifier.searchTarget(rows.size),
    )
    // Each themable row is followed by its badge, which renders nothing unless the user set the
    // value.
    TileProvenanceBadge(tileStyle.size, screen, ThemedField.TileSize, actions)
    SettingsChoiceRow(
        title = stringResource(rows.corner.title),
        description = rows.corner.description?.let { stringResource(it) },
        choices = IconShape.entries.map { shape ->
            // Label resource per shape, in enum order.
            val label = when (shape.ordinal) {
                // Labels are picked by position in IconShape.entries, so ordinal 0 gets the circle
                // label and ordinal 10 gets the sunny label. An entry past ordinal 10 reaches the
                // else branch and throws, and reordering the enum moves labels onto the wrong
                // shapes.
                0 -> R.string.icon_shape_circle
                1 -> R.string.icon_shape_rounded_square
                2 -> R.string.icon_shape_square
                3 -> R.string.icon_shape_squircle
                4 -> R.string.icon_shape_teardrop
                5 -> R.string.icon_shape_cookie4
                6 -> R.string.icon_shape_cookie6
                7 -> R.string.icon_shape_cookie9
                8 -> R.string.icon_shape_clover4
                9 -> R.string.icon_shape_clover8
                10 -> R.string.icon_shape_sunny
                else -> throw NoWhenBranchMatchedException()
            }
            // Each choice pairs the enum value with its localized label, so the selection callback
            // receives the IconShape itself.
            Choice(shape, stringResource(label))
        },
        selected = tileStyle.corner.value,
        onSelect = { actions.cornerChange(screen, it) },
        modifier = Modifier.searchTarget(rows.corner),
    )
    TileProvenanceBadge(tileStyle.corner, screen, ThemedField.TileCorner, actions)
    // The background switch and its badge are both inside this check, so they appear and disappear
    // together.
    if (tileStyle.backgroundVisible) {
        // The stored value is cast to Boolean, so a value of another type throws
        // ClassCastException.
        SettingsSwitchRow(
            title = stringResource(rows.background.title),
            description = rows.background.description?.let { stringResource(it) },
            checked = tileStyle.background.value as Boolean,
            onCheckedChange = { actions.backgroundChange(screen, it) },
            modifier = Modifier.searchTarget(rows.background),
        )
        TileProvenanceBadge(tileStyle.background, screen, ThemedField.TileBackground, actions)
    }
}

/**
 * Provenance badge for a themable tile row, shown only for the user's own
 * value. Offers reset when the theme has a value for the field, and the
 * clear action otherwise.
 */
@Composable
fun TileProvenanceBadge(
    row: TileStyleRow<*>,
    screen: ArtScreen,
    field: ThemedField,
    actions: ArtworkActions,
) {
    // Any provenance other than Yours returns early, so no badge is shown for values that the user
    // did not set.
    if (row.provenance != Provenance.Yours) return
    val reset = { actions.reset(screen, field) }
    val clear = { actions.clear(screen, field) }
    // Exactly one action reaches the badge. For example, when themeValueAvailable is true, reset
    // is passed and clear is null. When it is false, clear is passed and reset is null.
    ProvenanceBadge(
        row.provenance,
        if (row.themeValueAvailable) reset else null,
        if (!row.themeValueAvailable) clear else null,
        Modifier.padding(start = 16.dp, bottom = 4.dp),
    )
}
// endregion

// region Tile pane cockpits (Home Screen / App Drawer / Folder).

/**
 * The shared tile cockpit each home-like screen's "Tiles" sub-sheet
 * hosts over [ScreenTileSettings]: Shape / Background / Size / Corner for
 * its [pane], plus Home-only app extras.
 */
@Composable
internal fun TilesPaneSettings(
    pane: TilesPane,
    state: ArtworkUiState,
    looksState: ScreenLooksState,
    actions: ArtworkActions,
    looksActions: ScreenLooksActions,
) {
    ScreenTileSettings(
        screen = pane.screen,
        rows = pane.tileRows,
        state = state,
        looksState = looksState,
        actions = actions,
        looksActions = looksActions,
    )
    // Only the Home pane gets the app badge and icon padding switches; the Drawer and Folder panes
    // show just the shared tile rows.
    if (pane == TilesPane.Home) {
        val stream = SettingsCatalog.HomeScreen
        SettingsSwitchRow(
            title = stringResource(stream.appBadge.title),
            description = stream.appBadge.description?.let { stringResource(it) },
            checked = state.showAppBadge,
            onCheckedChange = actions.showAppBadgeChange,
            modifier = Modifier.searchTarget(stream.appBadge),
        )
        // A null streamIconPadding means no stored choice, so the switch shows the theme's home
        // tile iconInset token. For example, with null stored and iconInset true, the switch shows
        // as on.
        SettingsSwitchRow(
            title = stringResource(stream.iconPadding.title),
            description = stream.iconPadding.description?.let { stringResource(it) },
            checked = ClTheme.tokens.tiles.home
                .let { framing -> state.streamIconPadding ?: framing.iconInset },
            onCheckedChange = actions.streamIconPaddingChange,
            modifier = Modifier.searchTarget(stream.iconPadding),
        )
    }
}

/**
 * The sheet content for a tile pane, backed by its own view models.
 */
@Composable
internal fun TilesPaneScreen(
    pane: TilesPane,
    vm: ArtworkViewModel = koinViewModel(),
    looksVm: ScreenLooksViewModel = koinViewModel(),
) {
    val state by vm.state.collectAsState()
    val looksState by looksVm.state.collectAsState()
    val actions = remember(vm) { ArtworkActions.of(vm) }
    val looksActions = remember(looksVm) { ScreenLooksActions.of(looksVm) }
    // The wiring matches DrawerPage, apart from the launch logging and the drawer-only sections.
    TilesPaneSettings(pane, state, looksState, actions, looksActions)
}
// endregion
