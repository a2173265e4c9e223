/*
 * Renders the shortcut edit tab: it gets a ShortcutEditViewModel from Koin, collects its state and
 * passes the UI's callbacks to it. Setup runs once per shortcut id, a not-found state hands
 * navigation to the view model, and nothing is drawn until the state holds a model.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

internal class ShortcutEditTab(private val shortcutId: ShortcutId) :
    ShortcutTab(ShortcutMenuTab.Edit) {

    @Composable
    override fun Content() {
        val navigator = LocalAppNavigator.current
        val viewModel: ShortcutEditViewModel = koinViewModel()
        val state = viewModel.state.collectAsState().value

        // Keyed on shortcutId, so init runs again only when the id changes, not on every
        // recomposition.
        LaunchedEffect(shortcutId) { viewModel.init(shortcutId) }
        // Keyed on notFound, so the check reruns when the flag changes, and the handler runs only
        // when it is true.
        LaunchedEffect(state.notFound) {
            if (state.notFound) {
                viewModel.handleNotFound(navigator)
            }
        }

        // Shows no UI while the model is null, for example before init has loaded it.
        val model = state.model ?: return

        ShortcutEditTabUi(
            state = state,
            isGame = model.runtimeInfo.isGame == true,
            onTitleChange = viewModel::onTitleChange,
            onHiddenChange = viewModel::onHiddenChange,
            onGameToggle = viewModel::onGameToggle,
            onBack = { navigator.pop() },
            onTab1 = { viewModel.setLoading(true) },
            onTab2 = { viewModel.setLoading(false) },
            onTab3 = {
                // The uninstall runs in the view model's scope; the confirmation closes at once.
                viewModel.viewModelScope.launch { viewModel.confirmUninstall(model) }
                viewModel.setLoading(false)
            },
            onScreenChange = viewModel::onLaunchScreenChange,
            onFavoriteChange = viewModel::onFavoriteChange,
        )
    }
}
