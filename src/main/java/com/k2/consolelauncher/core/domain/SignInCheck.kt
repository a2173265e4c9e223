package com.k2.consolelauncher.core.domain

/**
 * The outcome of checking ScreenScraper credentials.
 */
enum class SignInCheck {
    /** Credentials accepted. */
    Valid,

    /** The username/password pair was rejected. */
    WrongCredentials,

    ServiceBusy,

    /** No usable connection. */
    Offline,

    Unavailable,
}
