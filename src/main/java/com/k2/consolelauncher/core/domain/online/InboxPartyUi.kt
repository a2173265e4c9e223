package com.k2.consolelauncher.core.domain.online

/** The active party as the share picker renders it. */
data class InboxPartyUi(val name: String, val members: Int)
