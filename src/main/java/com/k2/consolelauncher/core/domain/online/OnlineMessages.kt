/*
 * Exposes the inbox as a flow of InboxUi; None starts with an inbox in the SignedOut phase.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

interface OnlineMessages {
    val messages: MutableStateFlow<InboxUi>

    data object None : OnlineMessages {
        private val _messages = MutableStateFlow(InboxUi(phase = InboxPhase.SignedOut))
        // The flow is mutable, so any holder can replace the SignedOut value.
        override val messages = _messages

        private val _incognitoMode = MutableStateFlow(false)

        private val _toastMode = MutableStateFlow(MessageToastMode.All)

    }

}
