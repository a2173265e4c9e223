package com.k2.consolelauncher.pauseoverlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.domain.ChatBridge
import com.k2.consolelauncher.core.domain.ChatWheelPageContent
import com.k2.consolelauncher.core.domain.WheelChoice
import com.k2.consolelauncher.core.presentation.chat.ChatWheel
import com.k2.consolelauncher.core.presentation.chat.ChatWheelUi
import com.k2.consolelauncher.core.presentation.chat.WheelItem
import com.k2.consolelauncher.core.presentation.chat.WheelPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The pause overlay's chat wheel, bound to [ChatBridge]. Choosing an entry closes the wheel's
 * window and sends the choice through the bridge; closing removes the window and reports it
 * hidden through [setShown].
 */
class ChatWheelOverlay(
    private val chat: ChatBridge,
    private val scope: CoroutineScope,
    private val setShown: (Boolean) -> Unit,
    private val windowFor: (content: @Composable () -> Unit) -> ShownWindow,
) {

    /**
     * Page shown by the wheel; it is also the page index put into a choice, so it must match the
     * page the item was picked from.
     */
    private val selectedIndex = mutableIntStateOf(0)
    /**
     * Focused item on the current page, or null when nothing is focused; kept here so focus
     * survives recomposition.
     */
    private val focused = mutableStateOf<Int?>(null)
    private var pages: List<ChatWheelPageContent> = emptyList()
    private var window: ShownWindow? = null

    /** Pending close that waits for the chat to go idle; cancelled when the wheel closes. */
    private var job: Job? = null

    /** The wheel's current content. */
    @Composable
    fun Content() {
        // Rebuilt on every recomposition from the current pages, page and focus, so a change to
        // any of them shows up.
        val ui = ChatWheelUi(
            pages = pages.map { page ->
                WheelPage(page.title, page.items.map { item -> WheelItem(item.id, item.glyph, item.label) })
            },
            page = selectedIndex.intValue,
            selected = focused.value,
        )
        ChatWheel(
            ui = ui,
            onItemClick = { item ->
                choose(item)
            },
            onPageSelect = { page ->
                selectedIndex.intValue = page
            },
            onBack = { close() },
            onIndexSelect = { selection ->
                focused.value = selection
            },
        )
    }

    private fun choose(item: WheelItem) {
        val wheelChoice = WheelChoice(
            page = selectedIndex.intValue,
            id = item.id,
        )

        // The window is closed before the send starts, so the wheel is gone while the connection
        // is made; the send runs in scope and is not tied to the window.
        close()
        scope.launch {
            chat.connect(wheelChoice)
        }
    }

    /**
     * Shows the wheel on its first page with the bridge's current pages, reports it shown, and
     * closes it once the chat goes idle; nothing happens while it is already shown.
     */
    fun open() {
        if (window != null) return
        pages = chat.wheelPages()
        selectedIndex.intValue = 0
        focused.value = null
        val w = windowFor { Content() }
        try {
            w.show()
        } catch (e: RuntimeException) {
            w.remove()
            return
        }
        window = w
        setShown(true)
        job = scope.launch { awaitIdleThenClose() }
    }

    /**
     * Removes the window, cancels the pending close and reports the wheel as hidden.
     */
    fun close() {
        // Returns early when no window is shown, so a repeated close neither cancels twice nor
        // reports hidden twice.
        val w = window ?: return
        // Cleared before removal and reporting, so a close re-entered from those calls sees no
        // window and returns.
        window = null
        job?.cancel(); job = null
        w.remove()
        setShown(false)
    }

    /**
     * Suspends until no chat connection is active, then closes the wheel.
     */
    private suspend fun awaitIdleThenClose() {
        // Returns at once if the bridge already reports no active connection.
        chat.active.first { !it }
        close()
    }
}
