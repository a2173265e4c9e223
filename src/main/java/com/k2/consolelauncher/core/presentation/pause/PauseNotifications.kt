/*
 * Bundles the notifications page's state, live media, callbacks, access prompt and optional chat
 * provider into one value; its Content draws only the access prompt.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPrompt

class PauseNotifications(
    val state: PauseNotificationsState,
    val nowPlaying: NowPlaying?,
    val actions: PauseNotificationsActions,
    val prompt: NotificationAccessPrompt,
    val chat: ChatProvider? = null,
) {
    @Composable
    fun Content() {
        prompt.Content()
    }
}
