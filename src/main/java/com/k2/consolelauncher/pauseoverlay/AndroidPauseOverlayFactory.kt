/*
 * Assembles, for one accessibility service, the pause controller and everything it drives: the
 * tutorial, a hint presenter, the optional chat wheel and invite overlay, and a per-display window
 * factory. The controller asks that factory for a window whose content is keyed on a shown-state
 * pair. PauseOverlayWindowImpl fills the pair on each show and clears it on hide, so the menu is
 * only composed while a context is bound. Every create call rewrites the bridge's tutorial and
 * chat hooks, so they point at the newest controller's objects.
 */
package com.k2.consolelauncher.pauseoverlay

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import com.k2.consolelauncher.core.domain.AudibleState
import com.k2.consolelauncher.core.domain.ChatBridge
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.pauseoverlay.ComboMachine
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.core.domain.pauseoverlay.InGamePauseTrigger
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialState
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialStore
import com.k2.consolelauncher.core.domain.pauseoverlay.TutorialTrigger
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHost
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow
import com.k2.consolelauncher.core.presentation.slots.OnlineAppOverlayHost
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds a [PauseOverlayController] for a [PauseAccessibilityService], together with its
 * tutorial, the tutorial hint and the optional chat wheel and invite overlay.
 */
internal class AndroidPauseOverlayFactory(
    val gameRecord: LaunchedGameRecord,
    val foreground: ClForegroundState,
    val foregroundApp: ForegroundAppSource,
    val serviceBridge: ServiceBridge,
    val playerTrigger: InGamePauseTrigger? = null,
    val overAppPause: OverAppPauseHost,
    val tutorialStore: OverlayTutorialStore,
    val audibleState: AudibleState = AudibleState(),
    val chatBridge: ChatBridge? = null,
    val onlineInvites: OnlineAppOverlayHost? = null,
    val subjectGone: SubjectGone? = null,
) : PauseServiceControllerFactory {

    /**
     * Each call builds a fresh tutorial, presenter and window factory. Each coroutine scope here
     * has its own SupervisorJob on the immediate main dispatcher, so a failing child does not
     * cancel the others.
     */
    override fun create(
        service: PauseAccessibilityService,
        machine: ComboMachine,
    ): PauseOverlayController {
        // The triggers are read on each start: the touch trigger only while the service offers the
        // accessibility button.
        val tutorial = OverlayTutorial(tutorialStore) {
            // Touch is offered as a trigger only when the bridge reports it available; Controller
            // is always in the list.
            if (serviceBridge.touchTriggerAvailable()) {
                listOf(TutorialTrigger.Controller, TutorialTrigger.Touch)
            } else {
                listOf(TutorialTrigger.Controller)
            }
        }
        // The service bridge's startTutorial now starts the tutorial.
        serviceBridge.startTutorial = tutorial::startWaiting

        // Runs before the hint and controller are built, and does nothing when no chat bridge was
        // given.
        installChatWheel(service)

        // The hint window calls pauseWays on each composition, so it shows the service's current
        // ways rather than a snapshot.
        val hint = AndroidTutorialHintWindow(service, service::pauseWays)
        val presenter = TutorialHintPresenter(
            tutorial,
            hint,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        // Started here when invites are configured; the controller only receives a lambda that
        // stops it, which does nothing when this is null.
        val inviteOverlay = installInviteOverlay(service)

        // lateinit lets the window content refer to controller::close while the controller is
        // still being built. That reference is only read when the content composes, which must
        // happen after the constructor returns or the read throws.
        lateinit var controller: PauseOverlayController
        // The paused check is true only when a player trigger exists and reports paused; overlay
        // visibility is forwarded to the bridge.
        controller = PauseOverlayController(
            machine,
            OverlayContextPolicy(),
            gameRecord,
            foreground,
            foregroundApp,
            { playerTrigger?.isPaused() == true },
            // Over the launcher itself the launcher's own pause answers, so nothing opens here.
            {},
            { shown -> serviceBridge.onOverlayShown(shown) },
            tutorial,
            presenter,
            { inviteOverlay?.stop() },
            service.packageName,
            subjectGone,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        ) { displayId ->
            val shownState = mutableStateOf<Pair<Long, OverlayContext>?>(null)
            // A window is built on each call for the requested display; its content reads
            // shownState, so writing that state recomposes it.
            val window = overlayWindow(service, displayId) {
                val shown = shownState.value
                // Null after hide or remove, which leaves the window with no content.
                if (shown != null) {
                    // Each show gets a new generation, which starts the content with fresh state.
                    key(shown.first) {
                        // The key handler gets no hold callback, so it only forwards key releases
                        // to the bridge.
                        PauseDirectContent(
                            shown.second,
                            tutorial,
                            Modifier.onPreviewKeyEvent(
                                PauseKeyHandler(null, this@AndroidPauseOverlayFactory),
                            ),
                            ConfirmationDismissedAction(tutorial),
                            controller::close,
                        )
                    }
                }
            }
            // Each window gets a new counter, so its first bound context gets generation 1.
            PauseOverlayWindowImpl(window, shownState, AtomicLong(), this@AndroidPauseOverlayFactory)
        }
        return controller
    }

    /**
     * The pause menu for [context], with the tutorial's confirmation at the bottom while the
     * tutorial is Confirmed; [onDismiss] closes the overlay.
     */
    @Composable
    private fun PauseDirectContent(
        context: OverlayContext,
        tutorial: OverlayTutorial,
        modifier: Modifier,
        onConfirmationDismissed: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Filling the box lets the confirmation align to the bottom, over the menu.
        Box(modifier.fillMaxSize()) {
            // The menu closes through onDismiss; the empty lambda passes nothing for the second
            // callback.
            FocusPlayerHost { overAppPause.show(context, {}, onDismiss) }
            // Collected as state so the strip appears and disappears as the tutorial moves in and
            // out of Confirmed.
            val tutorialState by tutorial.state.collectAsState()
            if (tutorialState == OverlayTutorialState.Confirmed) {
                OverlayTutorialConfirmation(onConfirmationDismissed, Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    /**
     * Wires the bridge so that its openChatWheel opens the wheel and its closeChatWheel closes it.
     */
    private fun installChatWheel(service: PauseAccessibilityService) {
        val chat = chatBridge ?: return
        // The wheel's windows open on the default display, and its shown flag is reported back
        // through the bridge.
        val wheel = ChatWheelOverlay(
            chat,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            serviceBridge::setChatWheelShown,
            { content -> ChatWheelWindowImpl(overlayWindow(service, content = content)) },
        )
        serviceBridge.openChatWheel = wheel::open
        serviceBridge.closeChatWheel = wheel::close
    }

    private fun installInviteOverlay(service: PauseAccessibilityService): InviteOverlay? {
        val invites = onlineInvites ?: return null
        // The invite overlay's predicate is true only when the foreground package is known and is
        // not this service's own package.
        val overlay = InviteOverlay(
            invites,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            { foregroundApp.currentPackage().let { it != null && it != service.packageName } },
            { content -> InviteShownWindow(overlayWindow(service, content = content)) },
        )
        overlay.start()
        return overlay
    }

    /**
     * Full-screen accessibility overlay centred on the display, dimming what lies behind it;
     * [displayId] null means the default display.
     */
    private fun overlayWindow(
        service: PauseAccessibilityService,
        displayId: Int? = null,
        content: @Composable () -> Unit,
    ): ServiceComposeWindow {
        // The window manager comes from the display-bound context, so the window is added on that
        // display.
        val context = createOverlayContext(service, displayId)
        // Every content is wrapped in the launcher theme and the layout provider.
        return ServiceComposeWindow(
            context,
            windowManagerOf(context),
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            0,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
            dimAmount = 0.6f,
        ) { ConsoleLauncherTheme { ProvideClLayout { content() } } }
    }
}
