package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The always-empty invite list for sources without a party banner. */
internal val NoPartyInvites: StateFlow<List<InboxPartyInviteUi>> = MutableStateFlow(emptyList<InboxPartyInviteUi>())
