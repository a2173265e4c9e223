/*
 * Moderation port with no members; None only keeps a private state that starts at null.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

interface OnlineModeration {

    data object None : OnlineModeration {
        private val _moderationState = MutableStateFlow<ModerationUi?>(null)

    }

}
