/*
 * Exposes invites as a nullable, untyped flow and a clearInvites call that reports an
 * OnlineActionOutcome.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

interface OnlineInvites {
    val invites: MutableStateFlow<Any?>

    fun clearInvites(): OnlineActionOutcome

    data object None : OnlineInvites {
        private val _invites = MutableStateFlow(emptyList<Any>())

        override val invites = MutableStateFlow<Any?>(null)

        private val _recipientPicks = MutableStateFlow<String?>(null)

        /**
         * With no backend, clearing always reports Unavailable and leaves the flow at null.
         */
        override fun clearInvites() = OnlineActionOutcome.Unavailable

    }

}
