package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Events, chats and the self id are untyped here; callers must cast.
 */
interface ChatBridge {
    val events: Flow<*>
    val active: StateFlow<Boolean>

    fun getChats(): List<*>

    fun selfUserId(): Any?
}
