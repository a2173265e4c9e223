package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Chats and the self id are untyped here; callers must cast.
 */
interface ChatBridge {
    val events: Flow<ChatBridgeToast>
    /** Text of party messages as they arrive. */
    val partyMessages: Flow<String>
    val active: StateFlow<Boolean>

    fun getChats(): List<*>

    fun selfUserId(): Any?

    /** The pages the chat wheel shows. */
    fun wheelPages(): List<ChatWheelPageContent>

    /** Sends the entry chosen on the wheel. */
    suspend fun connect(choice: WheelChoice)
}
