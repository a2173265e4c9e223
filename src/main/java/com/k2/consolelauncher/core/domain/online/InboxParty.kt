package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.StateFlow
import unnamed.SyncStates

/** The always-empty invite list for sources without a party banner. */
internal val NoPartyInvites: StateFlow<List<InboxPartyInviteUi>> = SyncStates.wrap(emptyList<InboxPartyInviteUi>())
