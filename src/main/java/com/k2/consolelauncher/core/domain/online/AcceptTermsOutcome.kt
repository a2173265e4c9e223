/*
 * Lists the four results an attempt to accept terms can report.
 */
package com.k2.consolelauncher.core.domain.online

enum class AcceptTermsOutcome {
    Accepted,
    AgeRequired,
    SignedOut,
    Failed,
}
