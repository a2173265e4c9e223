package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.ChatBridge
import com.k2.consolelauncher.core.domain.ChatBridgeToast
import com.k2.consolelauncher.core.domain.ChatWheelEntry
import com.k2.consolelauncher.core.domain.ChatWheelPageContent
import com.k2.consolelauncher.core.domain.WheelChoice
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Test

/**
 * J60: the chat wheel opens its window over the game while chat is active and closes it, reporting
 * itself hidden, once the chat goes idle.
 */
class ChatWheelOverlayTest {

    @Test
    fun opensWhileChatIsActiveAndClosesWhenIdle() {
        val chatActive = MutableStateFlow(true)
        val chat = object : ChatBridge {
            override val events: Flow<ChatBridgeToast> = emptyFlow()
            override val partyMessages: Flow<String> = emptyFlow()
            override val active = chatActive
            override fun getChats(): List<*> = emptyList<Any>()
            override fun selfUserId(): Any? = null
            override fun wheelPages() = listOf(ChatWheelPageContent("Quick", listOf(ChatWheelEntry("gg", null, "GG"))))
            override suspend fun connect(choice: WheelChoice) {}
        }
        val calls = mutableListOf<String>()
        val shown = mutableListOf<Boolean>()
        val wheel = ChatWheelOverlay(
            chat,
            CoroutineScope(Dispatchers.Unconfined),
            { shown += it },
            {
                object : ShownWindow {
                    override fun show() { calls += "show" }
                    override fun hide() { calls += "hide" }
                    override fun remove() { calls += "remove" }
                }
            },
        )

        wheel.open()
        assertEquals(listOf("show"), calls)
        assertEquals(listOf(true), shown)

        chatActive.value = false
        assertEquals(listOf("show", "remove"), calls)
        assertEquals(listOf(true, false), shown)
    }
}
