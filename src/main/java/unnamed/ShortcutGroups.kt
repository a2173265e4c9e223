package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptions
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.TileMenu
import com.k2.consolelauncher.shortcuts.presentation.addOption
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/** The home row's shortcuts and the actions on its suspended games, shared by the row menus. */
object ShortcutGroups {
    /**
     * The row's view states: the suspended games of [model] (running first, then resumable) lead,
     * marked suspended, followed by [viewStates] without them.
     */
    @Composable
    fun rememberRowViewStates(viewStates: List<ShortcutViewState>, model: MainScreenViewModel): List<ShortcutViewState> {
        val library by model.suspendedLibrary.collectAsState()
        return remember(viewStates, library) {
            val leading = library.values.filterIsInstance<ShortcutViewState>().map { it.copy(suspended = true) }
            if (leading.isEmpty()) {
                viewStates
            } else {
                // Each id is shown once, so a suspended game that is also a home shortcut only leads.
                val leadingIds = leading.mapTo(HashSet()) { it.id }
                leading + viewStates.filter { it.id !in leadingIds }
            }
        }
    }

    /** Resumes and closes the row's suspended games through [model]. */
    @Composable
    fun rememberRowNavigator(model: MainScreenViewModel): Navigator {
        val resources = LocalContext.current.resources
        return remember(model, resources) {
            Navigator(
                resume = { id, source -> model.launchResumeTile(id.value, source) },
                close = { id ->
                    model.closeSuspended(id.value) {
                        NotificationManager.showError(resources.getString(R.string.running_game_close_failed))
                    }
                },
            )
        }
    }

    /**
     * The menu of a suspended tile: resume its game (selecting the tile's group first, as a
     * suspended tile's launch does) or close it. Either choice, or dismissing, calls [onClose].
     */
    @Composable
    fun Menu(viewState: ShortcutViewState, navigator: Navigator, onGroupSelected: () -> Unit, onClose: () -> Unit) {
        val id = ShortcutId.of(viewState.id)
        val resumeLabel = stringResource(R.string.pause_resume)
        val closeLabel = stringResource(R.string.pause_close)
        val options = ShortcutOptions(emptyList(), emptyList())
            .addOption(ClIcons.toImageVector(ClIcon.Play), resumeLabel) {
                onGroupSelected()
                navigator.onOpen(id)
                onClose()
            }
            .addOption(ClIcons.toImageVector(ClIcon.Close), closeLabel) {
                navigator.onClose(id)
                onClose()
            }
        TileMenu(options, onClose = onClose, tileBounds = null, liftedTile = null)
    }
}
