package com.k2.consolelauncher.feature.home.presentation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.presentation.pause.PauseHost
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Pause menu host shown over another app or over a launched game.
 */
class HomeOverAppPauseHost : OverAppPauseHost {
    /**
     * Builds the pause menu for the given context; onDismiss is used only where the overlay must
     * also close, as with home and close-game, while onBack closes the stack.
     */
    @Composable
    override fun show(
        context: OverlayContext,
        onDismiss: () -> Unit,
        onBack: () -> Unit,
    ) {
        // The composition's Context is captured by the home and close-game actions, and is part of
        // their remember keys.
        val ctx = LocalContext.current
        // Only an OverLaunchedGame context carries a game; any other overlay context leaves
        // pauseGame null, so the host becomes PauseHost.OverApp.
        val overLaunchedGame = context as? OverlayContext.OverLaunchedGame
        val pauseGame = overLaunchedGame?.game
        // The model is built from start, which describes the host kind and the game.
        val start = OverLauncherPauseStart(
            host = if (pauseGame != null) PauseHost.OverGame else PauseHost.OverApp,
            launched = pauseGame,
        )
        // Previews and runs without a started Koin graph get null instead of calling koinInject,
        // which would fail with no container.
        val runningGame = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<RunningGameService>()
        val scope = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<CoroutineScope>()
        // Home brings the launcher on top (its home activity) and closes the overlay.
        val openHome: () -> Unit = remember(ctx, onBack, onDismiss) {
            {
                ctx.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(ctx.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                onBack()
                onDismiss()
            }
        }
        // Closing the game goes home first, then closes it through the running-games service; without
        // the service or a game only home is gone to.
        val closeGame: () -> Unit = remember(openHome, pauseGame, scope, runningGame) {
            {
                if (runningGame != null && scope != null) OverAppGameCloser(runningGame, scope, openHome).close(pauseGame) else openHome()
            }
        }
        // Over another app there is no launcher screen to open settings or the online hub on.
        PauseMenu(start, onBack, null, null, openHome, closeGame)
    }
}
