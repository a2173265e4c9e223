package com.k2.consolelauncher.core.domain.online

/** A friend. */
data class FriendUi(val userId: String, val name: String)
