package com.k2.consolelauncher.core.domain.online

/**
 * The server's answer to a username change attempt, reduced to what the UI needs to say.
 */
enum class UsernameOutcome { Saved, Taken, Invalid, Reserved, TooSoon, Offline, Failed, Unavailable }
