package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.settings.presentation.customize.TabContent
import com.k2.consolelauncher.settings.presentation.customize.tabForKey
import com.k2.consolelauncher.settings.presentation.media.MediaPaneContent
import com.k2.consolelauncher.settings.presentation.media.findPaneByKey
import com.k2.consolelauncher.settings.presentation.pages.SettingsPane
import com.k2.consolelauncher.settings.presentation.pages.TilesPane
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
            viewModel.update { startSession(surface, editKeys) }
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
        { viewModel.update { showFullAppsList(state) } },
        viewModel::closeMenu,
        { viewModel.update { back(nav) } },
        viewModel::onRowFocus,
        null,
        viewModel::revealed,
        previewSlot,
    ) {
        HomeEditorMenu(onOpenPane = viewModel::openPane)
    }
}

/** Shows the theme tab for the edit key, or else the scrolling settings pane for it. */
@Composable
internal fun HomeEditorPane(surface: HomeEditorSurface, editKey: String?) {
    // A key matching no tile destination gives a null tile pane; a null edit key makes all three
    // lookups null.
    val tilePane = editKey?.let { key -> TilesPane.entries.firstOrNull { it.destination.key == key } }
    val mediaPane = editKey?.let { findPaneByKey(it) }
    val themePane = editKey?.let { tabForKey(it) }
    val screen: @Composable () -> Unit = {
        MediaPaneContent(
            editKey = editKey,
            tilePane = tilePane,
            mediaPane = mediaPane,
            surface = surface,
        )
    }
    when {
        // A theme tab takes precedence over the tile and media panes, which are built only when no
        // tab matches.
        themePane != null -> TabContent(tab = themePane)
        else -> SettingsPane(56.dp, screen = screen)
    }
}
