package com.k2.consolelauncher.core.presentation.chat

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.core.domain.ChatProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The ViewModel for [ChatConversation].
 *
 * It takes the already-resolved `ChatProvider` and relays its observable flows to the UI through the `ChatConversationModel`.
 */
class ChatConversationViewModel(
    provider: ChatProvider,
    friendKey: String,
    dispatcher: CoroutineDispatcher,
    friendName: String? = null
) : ViewModel() {
    val model: ChatConversationModel = ChatConversationModel(provider, friendKey, dispatcher, friendName)

    /**
     * Cancelling here ties the model's coroutines to the ViewModel's lifetime, so they outlive
     * configuration changes but stop when the pane is removed for good.
     */
    protected override fun onCleared() {
        // Cancel the model's scope so its coroutines — and thereby the collections they drive — don't leak.
        model.scope.cancel()
    }

    companion object
}
