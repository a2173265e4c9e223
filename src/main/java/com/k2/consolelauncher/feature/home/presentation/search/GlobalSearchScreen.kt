/*
 * Hosts the global search screen by binding the view model's query and state flows to the content
 * composable and turning each emitted effect into an action. A launch effect looks up its key in
 * the model's source and hands the shortcut to the launch coordinator, which pops this screen once
 * launched. Folder and setting effects navigate straight to their screen, and the close action
 * pops it.
 */
package com.k2.consolelauncher.feature.home.presentation.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun GlobalSearchScreen() {
    // Fails fast when no owner is provided, so the view model is never created without a store to
    // scope it.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val model = koinViewModel<GlobalSearchViewModel>(viewModelStoreOwner = owner)
    val navigator = LocalAppNavigator.current
    // Null while the view is not attached to a display.
    val displayId = LocalView.current.display?.displayId
    val shortcuts = rememberShortcutLaunchCoordinator()
    val scope = rememberCoroutineScope()

    val query by model.queryState.collectAsState()
    val state by model.uiState.collectAsState()

    LaunchedEffect(model) {
        model.refreshFlow.collect { effect ->
            when (effect) {
                is GlobalSearchEffect.Launch -> scope.launch {
                    // An unknown key quietly ends this coroutine, and running the lookup in its
                    // own coroutine keeps later effects flowing.
                    val shortcut = model.source.find(effect.key) ?: return@launch
                    shortcuts.launch(shortcut, displayId, onLaunched = { navigator.pop() })
                }
                is GlobalSearchEffect.OpenFolder -> navigator.navigate(SharedScreen.Folder(ShortcutId.of(effect.key)))
                is GlobalSearchEffect.OpenSetting -> navigator.navigate(SharedScreen.Settings(setting = effect.key))
            }
        }
    }

    shortcuts.Render()

    GlobalSearchContent(
        query = query,
        state = state,
        onQueryChange = model::onQueryChange,
        onEntryClick = model::open,
        onClose = navigator::pop,
    )
}
