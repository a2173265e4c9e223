package com.k2.consolelauncher.core.domain.onlineparty

/**
 * Why a member declined an [OnlineHostRequest].
 */
enum class OnlineHostDecline {
    /** "Not now" — nothing more to say. */
    NotNow,

    /** "I don't have this game". */
    NoGame,

    /** The member is busy. */
    Busy,
}
