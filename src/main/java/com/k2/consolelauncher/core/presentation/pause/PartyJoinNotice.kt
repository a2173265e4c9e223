package com.k2.consolelauncher.core.presentation.pause

/**
 * A party-join code for one friend.
 */
data class PartyJoinNotice(val friendKey: String, val code: String)
