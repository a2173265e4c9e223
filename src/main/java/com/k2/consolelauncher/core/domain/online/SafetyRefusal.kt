package com.k2.consolelauncher.core.domain.online

/** The server-side reasons a request is refused. */
enum class SafetyRefusal {
    TermsRequired,
    Sanctioned,
    RateLimited,
    Filtered,
    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object
}
