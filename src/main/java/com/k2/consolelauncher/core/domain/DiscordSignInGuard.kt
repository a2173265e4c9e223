package com.k2.consolelauncher.core.domain

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Guards one Discord sign-in flow: a second start is ignored while a flow runs. The flow gets a
 * callback that marks when the authorization page has been opened; when the screen comes back
 * ([attach]) with that page opened and the flow still waiting, the flow is given up and [onGiveUp]
 * runs.
 */
class DiscordSignInGuard(
    private val scope: CoroutineScope,
    private val onGiveUp: () -> Unit,
) {
    @JvmField
    var handled: Boolean = false

    private var job: Job? = null

    fun start(context: CoroutineContext, block: suspend (giveUp: () -> Unit) -> Unit) {
        if (job?.isActive == true) return
        handled = false
        job = scope.launch(context) { block { handled = true } }
    }

    /** Called when the screen resumes; gives up a flow left waiting on the authorization page. */
    fun attach() {
        val running = job ?: return
        if (!handled || !running.isActive) return
        reset()
        running.cancel()
        onGiveUp()
    }

    /** The flow has ended; another sign-in may start. */
    fun release() = reset()

    fun reset() {
        job = null
        handled = false
    }
}
