/*
 * Tracks terms acceptance as a flow, with acceptTerms reporting an outcome; dismissWarning
 * defaults to a no-op.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

interface OnlineSafety {
    val termsState: MutableStateFlow<TermsState>

    fun acceptTerms(): AcceptTermsOutcome

    fun dismissWarning() {}

    data object None : OnlineSafety {
        private val _termsState = MutableStateFlow(TermsState.Unknown)
        /**
         * Starts at Unknown, and no method of None updates it.
         */
        override val termsState = _termsState

        private val _childProtectionActive = MutableStateFlow(DisplayFilter.empty)

        // No account behind it, so accepting never goes through.
        override fun acceptTerms() = AcceptTermsOutcome.SignedOut

    }

}
