package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.presentation.settings.LocalSettingsPaneNavigation
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.settings.presentation.customize.ThemeCustomizationPane
import com.k2.consolelauncher.settings.presentation.customize.tabForKey
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPaneRows
import com.k2.consolelauncher.settings.presentation.media.screenMediaPaneByKey
import com.k2.consolelauncher.settings.presentation.pages.DockPage
import com.k2.consolelauncher.settings.presentation.pages.DrawerPage
import com.k2.consolelauncher.settings.presentation.pages.FoldersPage
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPage
import com.k2.consolelauncher.settings.presentation.pages.SettingsPane
import com.k2.consolelauncher.settings.presentation.pages.TilesPane
import com.k2.consolelauncher.settings.presentation.pages.TilesPaneScreen
import com.k2.consolelauncher.settings.presentation.pages.TopScreenPage
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * Home editor screen: starts the editor session once per saved state and wires the
 * view model's actions into the editor content.
 */
@Composable
internal fun HomeEditorPage(surface: HomeEditorSurface, editKeys: List<String>) {
    LogOnLaunch("HomeEditorPage")
    val viewModel = koinViewModel<HomeEditorViewModel>()
    remember(viewModel) {
        // The "started" flag lives in the saved state handle, so the session starts once per saved
        // state and is not restarted on recomposition, configuration change or process restore;
        // keying remember on the view model alone would still rerun it after restore.
        if (viewModel.handle.get<Boolean>("started") != true) {
            viewModel.handle["started"] = true
            viewModel.startSession(surface, editKeys)
        }
    }
    val state by viewModel.uiState.collectAsState()
    val nav = LocalSettingsNavigator.current
    // The preview slot is optional and only looked up when Koin is running outside previews.
    val previewSlot: HomePreviewSlot? =
        if (!LocalInspectionMode.current && GlobalContext.getOrNull() != null) {
            // The Koin scope is read only on this branch, since calling it in inspection mode or
            // without a started Koin context has no scope to resolve.
            val scope = currentKoinScope()
            // A missing binding yields null rather than failing, and the result is kept until the
            // scope changes.
            remember(scope) { scope.getOrNull(HomePreviewSlot::class) }
        } else {
            null
        }
    HomeEditorContent(
        state,
        viewModel::select,
        viewModel::step,
        { if (state.menuOpen) viewModel.closeMenu() else viewModel.update { it.copy(menuOpen = true) } },
        viewModel::closeMenu,
        {
            // Back closes an open menu first, then pops a pane, and leaves the route only when
            // neither applies.
            val value = viewModel.uiState.value
            when {
                value.menuOpen -> viewModel.closeMenu()
                value.panes.isNotEmpty() -> viewModel.update {
                    it.copy(direction = -1, focusedKey = null, panes = it.panes.drop(1), revealKey = value.panes.firstOrNull())
                }
                else -> nav.pop()
            }
        },
        viewModel::onRowFocus,
        Modifier,
        viewModel::revealed,
        previewSlot,
    ) { rowsSurface, pane ->
        // Rows open their panes inside the editor instead of pushing a nested settings route.
        CompositionLocalProvider(LocalSettingsPaneNavigation provides viewModel::openPane) {
            HomeEditorPane(rowsSurface, pane)
        }
    }
}

/** Shows the theme tab for the edit key, or else the scrolling settings pane for it. */
@Composable
internal fun HomeEditorPane(surface: HomeEditorSurface, editKey: String?) {
    // A key matching no tile destination gives a null tile pane; a null edit key makes all three
    // lookups null.
    val tilePane = editKey?.let { key -> TilesPane.entries.firstOrNull { it.destination.key == key } }
    val mediaPane = editKey?.let { screenMediaPaneByKey(it) }
    val themePane = editKey?.let { tabForKey(it) }
    val screen: @Composable () -> Unit = {
        Spacer(Modifier.height(8.dp))
        // The dock key wins over any pane; after it a tiles pane comes before a media pane, and
        // only when neither is given is the surface's own page shown.
        when {
            editKey == SettingsCatalog.HomeScreen.dock.key -> DockPage()
            tilePane != null -> TilesPaneScreen(tilePane)
            mediaPane != null -> ScreenMediaPaneRows(mediaPane)
            else -> when (surface) {
                HomeEditorSurface.Home -> HomeScreenPage(isTv = false)
                HomeEditorSurface.Drawer -> DrawerPage()
                HomeEditorSurface.TopScreen -> TopScreenPage()
                HomeEditorSurface.Folders -> FoldersPage()
                // The overlay surface has no settings page of its own.
                HomeEditorSurface.Overlay -> Unit
            }
        }
        Spacer(Modifier.height(8.dp))
    }
    when {
        // A theme tab takes precedence over the tile and media panes, which are built only when no
        // tab matches.
        themePane != null -> ThemeCustomizationPane(themePane)
        else -> SettingsPane(56.dp, content = screen)
    }
}
