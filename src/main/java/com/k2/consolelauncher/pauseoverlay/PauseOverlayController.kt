package com.k2.consolelauncher.pauseoverlay

import android.view.WindowManager

import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.pauseoverlay.ComboMachine
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Traduit les demandes du service en opérations sur la fenêtre du surfond pause :
 * [reset] jette les holds ([comboMachine]) en plus de la fenêtre.
 */
class PauseOverlayController(
    private val comboMachine: ComboMachine,
    private val overlayPolicy: OverlayContextPolicy,
    private val record: LaunchedGameRecord,
    private val foregroundState: ClForegroundState,
    private val foregroundAppSource: ForegroundAppSource,
    /** Entrée de la politique de contexte. */
    private val openPlayerAction: () -> Boolean,
    private val openHomeAction: () -> Unit,
    /** Notifié à chaque bascule d'affichage. */
    private val visibilityListener: (Boolean) -> Unit = {},
    /** Tutoriel de l'overlay : armé à l'activation, confirmé au premier overlay affiché. */
    private val tutorial: OverlayTutorial? = null,
    /** Aide ambiante : démarrée à l'activation, arrêtée au détachement du service. */
    private val tutorialHintHost: TutorialHintHost? = null,
    /** Appelé au détachement du service. */
    private val onUnboundAction: () -> Unit = {},
    /** Paquet du lanceur, exclu de la surveillance. */
    private val clPackageName: String? = null,
    /** Dit si l'app surveillée a disparu ; null désactive la surveillance. */
    private val subjectGone: SubjectGone? = null,
    private val scope: CoroutineScope? = null,
    private val checkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val clock: () -> Long = System::currentTimeMillis,
    private val windowFactory: (Int?) -> PauseOverlayWindow,
) : PauseServiceController {

    /** Fenêtre d'affichage ; null tant que sa création échoue, retentée au prochain [refresh]. */
    private var window: PauseOverlayWindow? = null

    /** Display de la fenêtre ; s'il change, la fenêtre est recréée. */
    private var lastGameId: Int? = null

    /** Fermeture réclamée, tenue jusqu'à la vidange des holds (voir [close]). */
    private var closePending = false

    /** Surveillance de l'app affichée ; annulée au masquage. */
    private var watchJob: Job? = null

    /** Service actif : posé par [enable], levé par [onDetached]. */
    private var shown = false

    /** Visibilité de l'overlay. */
    private val visibleState = MutableStateFlow(false)

    // Does nothing while the overlay is already visible or before enable has run, so repeated
    // requests never stack windows or restart the watch.
    override fun refresh() {
        if (visibleState.value) return
        if (!shown) return
        // A window whose earlier creation failed is retried here; if it still fails the holds are
        // dropped so no combo stays half-pressed.
        if (window == null) enable()
        val stable = window
        if (stable == null) {
            comboMachine.reset()
            return
        }
        val keptGame = record.observeLaunchedGame().value
        val clVisible = foregroundState.clVisible.value
        val clFocused = foregroundState.clFocused.value
        // The player check runs on every refresh, since the resolved context depends on its
        // current answer.
        val openPlayer = openPlayerAction()
        val topPackage = foregroundAppSource.currentPackage()
        val context = overlayPolicy.resolve(clVisible, clFocused, openPlayer, keptGame, topPackage, clPackageName)
        when (context) {
            OverlayContext.OverClPlayer -> {
                comboMachine.reset()
                return
            }
            // Sur l'accueil du lanceur : retour à l'accueil, pas d'overlay.
            OverlayContext.OverCl -> {
                openHomeAction()
                comboMachine.reset()
                return
            }
            is OverlayContext.OverLaunchedGame, OverlayContext.OverOtherApp -> Unit
        }
        // Changement de display : la fenêtre est recréée.
        val gameContext = context as? OverlayContext.OverLaunchedGame
        val wantedGame = gameContext?.game?.displayId
        // Only a change of display rebuilds the window; for example, going from display 0 to
        // display 0 keeps it, while 0 to null recreates it on the default display.
        if (wantedGame != lastGameId) {
            removeWindow()
            if (!createWindow(wantedGame)) {
                comboMachine.reset()
                return
            }
            // Recorded only after a successful creation, so a failed attempt is retried on the
            // next refresh.
            lastGameId = wantedGame
        }
        // Window manager errors while binding drop the window and the holds, and the overlay stays
        // hidden.
        try {
            window?.bindContext(context)
        } catch (e: IllegalArgumentException) {
            removeWindow()
            comboMachine.reset()
            return
        } catch (e: WindowManager.BadTokenException) {
            removeWindow()
            comboMachine.reset()
            return
        } catch (e: WindowManager.InvalidDisplayException) {
            removeWindow()
            comboMachine.reset()
            return
        }
        // The combo is forced open before the visible flag is set, so a close arriving right after
        // sees a visible overlay.
        comboMachine.forceOpen()
        visibleState.value = true

        // Surveille l'app affichée : sa disparition ferme l'overlay.
        val mastered = gameContext?.game?.packageName
            ?: foregroundAppSource.currentPackage()?.takeIf { it != clPackageName }
        // Any earlier watch is cancelled first so only one loop ever runs.
        watchJob?.cancel()
        if (subjectGone != null && scope != null && mastered != null) {
            // The time is taken once at mount, so isGone always judges from the moment the overlay
            // appeared.
            val mountedAt = clock()
            watchJob = scope.launch {
                // Polls every 300 ms; the check runs on checkDispatcher and the loop ends with
                // close() once the app is reported gone.
                do {
                    delay(300L)
                } while (!withContext(checkDispatcher) { subjectGone.isGone(mountedAt, mastered) })
                close()
            }
        }
        visibilityListener(true)
        // The first overlay shown while the tutorial waits marks it completed for good and
        // confirms it.
        tutorial?.let { store ->
            if (store.stateFlow.value is OverlayTutorialState.Waiting) {
                store.store.markCompleted()
                store.stateFlow.value = OverlayTutorialState.Confirmed
            }
        }
    }

    /** Clôt la fermeture en attente si plus aucun hold n'est tenu ; sinon la reporte. */
    override fun finishPendingClose() {
        if (!closePending) return
        // With holds still down the close is handed to the combo machine and stays pending until
        // the next call.
        if (comboMachine.heldCount == 0) hideAll() else comboMachine.closePending = true
    }

    /**
     * Le service se détache : tutoriel masqué, aide arrêtée, overlay masqué et fenêtre
     * retirée.
     */
    override fun onDetached() {
        // Cleared first so a refresh during teardown returns early instead of recreating the
        // window.
        shown = false
        tutorial?.let { it.stateFlow.value = OverlayTutorialState.Hidden }
        tutorialHintHost?.stop()
        onUnboundAction()
        if (visibleState.value) hideAll()
        removeWindow()
    }

    /**
     * Fermeture réclamée. Repli immédiat hors maintien, différé sinon jusqu'au
     * relâchement du dernier hold.
     */
    override fun close() {
        if (!visibleState.value) return
        // With no hold down the overlay closes now; otherwise both flags are set and
        // finishPendingClose completes it.
        if (comboMachine.heldCount == 0) {
            hideAll()
        } else {
            comboMachine.closePending = true
            closePending = true
        }
    }

    /** Masque l'overlay et retire la fenêtre ; elle est recréée au prochain [refresh]. */
    override fun dismiss() {
        if (visibleState.value) hideAll()
        removeWindow()
    }

    // Like dismiss, but the combo machine holds are dropped whether or not the overlay is visible.
    override fun reset() {
        if (visibleState.value) hideAll() else comboMachine.reset()
        removeWindow()
    }

    /**
     * Crée et montre la fenêtre du display [gameId]. Si le WindowManager la refuse, la
     * fenêtre créée est retirée et false est rendu.
     */
    fun createWindow(gameId: Int?): Boolean {
        // Kept outside the try so a window created but refused on show can still be removed.
        var created: PauseOverlayWindow? = null
        val mounted = try {
            created = windowFactory(gameId)
            created.show()
            true
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: WindowManager.BadTokenException) {
            false
        } catch (e: WindowManager.InvalidDisplayException) {
            false
        }
        if (mounted) {
            window = created
        } else {
            // Errors while removing a refused window are ignored, since it was never added.
            try {
                created?.remove()
            } catch (e: IllegalArgumentException) {
            } catch (e: WindowManager.BadTokenException) {
            } catch (e: WindowManager.InvalidDisplayException) {
            }
        }
        return mounted
    }

    /** Enlève [window] si présente ; erreurs de fenêtre ignorées. */
    fun removeWindow() {
        try {
            window?.remove()
        } catch (e: IllegalArgumentException) {
        } catch (e: WindowManager.BadTokenException) {
        } catch (e: WindowManager.InvalidDisplayException) {
        }
        window = null
        // Cleared with the window, so the next creation always counts as a display change.
        lastGameId = null
    }

    // Cancels the watch before hiding so it cannot call close() on an overlay that is already
    // hidden.
    fun hideAll() {
        watchJob?.cancel()
        watchJob = null
        closePending = false
        // Hide errors are ignored so the state below is always reset.
        try { window?.hide() } catch (e: IllegalArgumentException) {
        } catch (e: WindowManager.BadTokenException) {
        } catch (e: WindowManager.InvalidDisplayException) {}
        comboMachine.reset()
        visibleState.value = false
        visibilityListener(false)
        // Un tutoriel confirmé est masqué avec l'overlay.
        tutorial?.let { store ->
            if (store.stateFlow.value == OverlayTutorialState.Confirmed) {
                store.stateFlow.value = OverlayTutorialState.Hidden
            }
        }
    }

    fun enable() {
        // The tutorial and hint only start on the first enable after a detach, not on every retry
        // from refresh.
        if (!shown) {
            tutorial?.let { store ->
                if (!store.store.isCompleted) store.startWaiting()
            }
            tutorialHintHost?.start()
        }
        shown = true
        // An existing window is kept; otherwise one is created on the default display.
        if (window != null) return
        lastGameId = null
        createWindow(null)
    }

    companion object
}
