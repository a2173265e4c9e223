/*
 * Connects RunningGameService to the UI through the LocalRunningGames composition local. It loads
 * the service once and prunes it on every ON_START. It looks up library entries for games it has
 * not seen yet, and it rebuilds a RunningGamesUi whenever the running list, the keep-running
 * setting, or the resolved entries change. Close requests run in a coroutine. A CouldNotClose
 * result is stored in pendingClose, which makes RunningGameDialogs appear until one of its
 * callbacks clears the value.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The default arguments give an empty value whose callbacks do nothing.
 */
internal class RunningGamesUi(
    val games: List<RunningGameRef> = emptyList(),
    val onForget: (ShortcutId) -> Unit = {},
    val onClose: (ShortcutId) -> Unit = {},
) {
    // Holds the games' ids in list order, and repeated ids collapse into one entry.
    val ids: LinkedHashSet<ShortcutId> = LinkedHashSet<ShortcutId>().apply {
        games.forEach { value -> add(ShortcutId.of(value.id)) }
    }
}

/**
 * Has no fallback value, so reading it outside a provider throws.
 */
internal val LocalRunningGames = staticCompositionLocalOf<RunningGamesUi> {
    error("RunningGamesUi not provided")
}

/**
 * Wires the running-game tracking into the app shell: it owns the [RunningGameService],
 * prunes finished games whenever the launcher starts, resolves each game's library entry,
 * and exposes the two actions. The "couldn't close" dialog is hosted here.
 */
@Composable
fun ProvideRunningGames(content: @Composable () -> Unit) {
    // Previews get null for all three, and then no provider is set up.
    val service = if (LocalInspectionMode.current) null else koinInject<RunningGameService>()
    val settingsRepository = if (LocalInspectionMode.current) null else koinInject<SettingsRepository>()
    val indexRepository = if (LocalInspectionMode.current) null else koinInject<ShortcutIndexRepository>()
    // When this branch runs, content is composed without LocalRunningGames, so any read of it
    // inside content throws. indexRepository is allowed to be null; without it, entries just stay
    // unresolved.
    if (service == null || settingsRepository == null) {
        content()
        return
    }

    // Until the settings flow emits, keepRunning is treated as true, so running games are listed
    // from the first frame.
    val keepRunning by remember(settingsRepository) {
        settingsRepository.libraryFlow
            .map { it.keepGamesRunning }
    }.collectAsState(initial = true)
    val active by service.runningState.collectAsState()

    var pendingClose by remember { mutableStateOf<CloseOutcome.CouldNotClose?>(null) } // "couldn't close" dialog
    var selection by remember { mutableStateOf<ShortcutId?>(null) }    // game the dialog is about
    var entities by remember { mutableStateOf<Map<ShortcutId, ShortcutEntity>>(emptyMap()) }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Runs once per service instance.
    LaunchedEffect(service) { service.load() }

    // Prune finished games whenever the launcher starts.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        scope.launch { service.prune() }
    }

    // Resolve library entries for newly-seen games only; failed lookups are skipped.
    LaunchedEffect(active, indexRepository) {
        val current = active
        // If active holds A and B and only A is in entities, then missing is [B].
        val missing = current.map { it.gameId }.filter { it !in entities }
        if (indexRepository != null && missing.isNotEmpty()) {
            val known = entities
            // A lookup that throws or returns null is dropped. The id stays missing and is tried
            // again the next time active changes.
            val fetched = missing.mapNotNull { id ->
                runCatching { indexRepository.getEntity(id.value) }.getOrNull()?.let { id to it }
            }
            // Entries for games that have stopped stay in the map. Only new ids are added.
            entities = if (known.isEmpty()) fetched.toMap() else known + fetched
        }
    }

    // When keepRunning is false, the list handed out is empty, even though the service still
    // tracks games.
    val ui = remember(active, keepRunning, service, entities) {
        RunningGamesUi(
            games = if (keepRunning) {
                active.map { game ->
                    RunningGameRef(
                        id = game.gameId.value,
                        title = game.title,
                        entity = entities[game.gameId],
                    )
                }
            } else {
                emptyList()
            },
            onForget = { id -> scope.launch { service.forget(id) } },
            onClose = { id ->
                val title = active.firstOrNull { it.gameId == id }?.title ?: ""
                scope.launch {
                    // Closed shows a notification, CouldNotClose stores the outcome so the dialog
                    // opens, and NotRunning does nothing.
                    when (val outcome = service.close(2000L, id.value)) {
                        CloseOutcome.Closed -> NotificationManager.show(
                            NotificationIcon.Info,
                            context.getString(R.string.game_closed, title),
                        )
                        is CloseOutcome.CouldNotClose -> {
                            pendingClose = outcome
                            selection = id
                        }
                        CloseOutcome.NotRunning -> Unit
                    }
                }
            },
        )
    }

    CompositionLocalProvider(LocalRunningGames provides ui) { content() }

    // The dialog stays up while pendingClose is non-null. Each of its three callbacks clears the
    // value, and that is how the dialog closes.
    pendingClose?.let { outcome ->
        RunningGameDialogs(
            outcome.title,
            // Opens the system page for the game that could not be closed.
            {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", outcome.packageName, null),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
                // Cleared only after startActivity returns. If starting the activity throws,
                // pendingClose keeps its value.
                pendingClose = null
            },
            { pendingClose = null },
            {
                pendingClose = null
                selection = null
                // After the user says the game was closed by hand, a prune runs so the service's
                // running list can drop it.
                scope.launch { service.prune() }
            },
        )
    }
}
