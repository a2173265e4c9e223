package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow
import unnamed.StateFlowHolder

/**
 * Events, chats and the self id are untyped here; callers must cast.
 */
interface ChatBridge {
    val events: Flow<*>
    val active: StateFlowHolder

    fun getChats(): List<*>

    fun selfUserId(): Any?
}
