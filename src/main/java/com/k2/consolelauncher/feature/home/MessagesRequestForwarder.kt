package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState

/**
 * Routes a global [AppState.messagesFlow] to the [ScreenState] pause menu.
 * A request without a conversation id opens [PauseMenuType.Friends]; one with an id opens
 * [PauseMenuType.Social] for that id in the `"cl"` identity namespace.
 */
internal suspend fun forwardMessagesRequests(
    state: AppState,
    screenState: ScreenState,
) {
    // A null conversation id means "open the friends list"; otherwise the given conversation opens
    // directly.
    state.messagesFlow.collect { request ->
        val conversationId = request.conversationId
        val targetPauseMenuType = if (conversationId == null) {
            PauseMenuType.Friends
        } else {
            // Ids are always put in the "cl" namespace; ids from any other namespace would be
            // mislabelled here.
            PauseMenuType.Social(IdentityRef(providerId = "cl", key = conversationId))
        }
        screenState.setPauseMenuType(targetPauseMenuType)
    }
}
