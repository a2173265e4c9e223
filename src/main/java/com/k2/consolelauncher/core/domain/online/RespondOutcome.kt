package com.k2.consolelauncher.core.domain.online

/**
 * Answer to an invite.
 */
enum class RespondOutcome { Done, Gone, Blocked, FriendCap, Offline, Failed, Unavailable }
