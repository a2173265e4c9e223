/*
 * Sign-in ends signed in, with a rejected password, or failed with a carried RomM failure.
 */
package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.RommFailure

/** What signing in turned up. */
sealed interface SignInOutcome {
    data object SignedIn : SignInOutcome
    data object WrongPassword : SignInOutcome
    data class Failed(val failure: RommFailure) : SignInOutcome
}
