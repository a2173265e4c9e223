package com.k2.consolelauncher.core.domain.online

/** One pending party invite waiting in the inbox's banner. */
data class InboxPartyInviteUi(val inviteId: String, val partyName: String?, val fromName: String)
