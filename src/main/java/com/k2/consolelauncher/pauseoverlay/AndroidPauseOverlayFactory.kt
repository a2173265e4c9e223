package com.k2.consolelauncher.pauseoverlay

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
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
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialStore
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow
import com.k2.consolelauncher.core.presentation.slots.OnlineAppOverlayHost
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost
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

    override fun create(
        service: PauseAccessibilityService,
        machine: ComboMachine,
    ): PauseOverlayController {
        // The clock is passed as a lambda, so the tutorial reads the current time on each use
        // rather than once here.
        val tutorial = OverlayTutorial(tutorialStore) { System.currentTimeMillis() }
        // A stop request from the service bridge now goes to the tutorial's tryIt.
        serviceBridge.onStopRequest = tutorial::tryIt

        // Does nothing when no chat bridge was supplied; it only rewires the bridge callbacks when
        // a wheel exists.
        installChatWheel(service)

        // The hint asks the service for its pause ways each time it composes, so it shows the
        // current list.
        val hint = AndroidTutorialHintWindow(service, service::pauseWays)
        // The presenter gets its own main-thread scope, separate from the controller's scope.
        val presenter = TutorialHintPresenter(
            tutorial,
            hint,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        // Null when no online invite host was supplied; the controller reads it through a lambda.
        val inviteOverlay = installInviteOverlay(service)

        return PauseOverlayController(
            machine,
            OverlayContextPolicy(),
            gameRecord,
            foreground,
            foregroundApp,
            { playerTrigger },
            { System.currentTimeMillis() },
            service::setOverlayShown,
            tutorial,
            presenter,
            { inviteOverlay },
            service.packageName,
            subjectGone,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        ) { holdCompletion ->
            val shownState = mutableStateOf<Pair<Long, OverlayContext>?>(null)
            // The window composes nothing while shownState is null, so a hidden overlay keeps no
            // pause content.
            val window = overlayWindow(service) {
                val shown = shownState.value
                if (shown != null) {
                    // Each show gets a new generation, which starts the content with fresh state.
                    key(shown.first) {
                        // The key handler never consumes events, so the content still receives
                        // every key after it has been observed.
                        PauseDirectContent(
                            shown.second,
                            tutorial,
                            Modifier.onPreviewKeyEvent(
                                PauseKeyHandler(holdCompletion, this@AndroidPauseOverlayFactory),
                            ),
                            ConfirmationDismissedAction(tutorial),
                        )
                    }
                }
            }
            // The counter starts at zero, so the first show uses generation 1.
            PauseOverlayWindowImpl(window, shownState, AtomicLong(), this@AndroidPauseOverlayFactory)
        }
    }

    /**
     * Wires the bridge so that an unbind opens the wheel and the start of a tutorial closes it.
     */
    private fun installChatWheel(service: PauseAccessibilityService) {
        val chat = chatBridge ?: return
        val wheel = ChatWheelOverlay(
            chat,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            serviceBridge::setChatWheelShown,
            { content -> ChatWheelWindowImpl(overlayWindow(service, content)) },
        )
        // These assignments replace any earlier callbacks on the shared bridge.
        serviceBridge.onUnbind = wheel::open
        serviceBridge.onTutorialStart = wheel::close
    }

    /**
     * Starts the overlay at once, so it is live before the controller is built.
     */
    private fun installInviteOverlay(service: PauseAccessibilityService): InviteOverlay? {
        val invites = onlineInvites ?: return null
        val overlay = InviteOverlay(
            invites,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            { overAppPause },
            { content -> InviteShownWindow(overlayWindow(service, content)) },
        )
        overlay.start()
        return overlay
    }

    /**
     * Full-screen accessibility overlay centred on the display; the true flag passed here differs
     * from the hint window's false.
     */
    private fun overlayWindow(
        service: PauseAccessibilityService,
        content: @Composable () -> Unit,
    ): ServiceComposeWindow {
        val context = overlayWindowContext(service, null)
        return ServiceComposeWindow(
            context,
            overlayWindowManager(context),
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            { true },
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        ) { content() }
    }
}
