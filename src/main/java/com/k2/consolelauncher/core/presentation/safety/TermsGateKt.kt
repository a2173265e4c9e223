/*
 * Drives one Terms acceptance through OnlineSafety, pushing each step to the sheet through update;
 * it returns true only on Accepted, which also closes the sheet.
 */
@file:JvmName("TermsGateKt")

package com.k2.consolelauncher.core.presentation.safety

import com.k2.consolelauncher.core.domain.online.AcceptTermsOutcome
import com.k2.consolelauncher.core.domain.online.OnlineSafety

internal suspend fun acceptToSheet(
    safety: OnlineSafety,
    read18: Boolean,
    update: (TermsSheetState?) -> Unit,
): Boolean {
    // Shows the pending state before suspending in acceptTerms.
    update(TermsSheetState(accepting = true))
    return when (safety.acceptTerms()) {
        AcceptTermsOutcome.Accepted -> {
            update(null)
            true
        }
        AcceptTermsOutcome.AgeRequired -> {
            update(TermsSheetState(error = TermsError.Age))
            false
        }
        // SignedOut gets the same generic error as Failed.
        AcceptTermsOutcome.Failed, AcceptTermsOutcome.SignedOut -> {
            update(TermsSheetState(error = TermsError.Failed))
            false
        }
    }
}
