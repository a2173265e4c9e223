package com.k2.consolelauncher.core.model

/**
 * Why a sign-in attempt didn't succeed.
 */
enum class DiscordSignInFailureReason {
    /**
     * Reported when the client wasn't ready to start a sign-in.
     */
    ClientNotReady,
    AuthorizationFailed,
    NetworkError,
    Aborted,
    Other,
}
