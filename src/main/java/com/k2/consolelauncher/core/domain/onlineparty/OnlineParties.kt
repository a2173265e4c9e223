package com.k2.consolelauncher.core.domain.onlineparty

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The online-party engine. [None] is the implementation used where online parties
 * are unavailable.
 */
interface OnlineParties {
    /** The state of the user's parties. */
    fun observeState(): StateFlow<List<OnlineParty>>

    /** Why online parties are not available here. */
    fun refusal(): OnlinePartyResult.Refused

    /**
     * The implementation used where online parties are unavailable.
     */
    object None : OnlineParties {
        /**
         * Always the same state holding an empty list, so observers see no parties and never an
         * update.
         */
        override fun observeState(): StateFlow<List<OnlineParty>> = parties

        override fun refusal(): OnlinePartyResult.Refused = unavailableRefusal

        /**
         * Built once on first use of [None] and shared by every caller, so all observers see the
         * same unchanging values.
         */
        private val none = MutableStateFlow<OnlineParty?>(null)
        private val parties: MutableStateFlow<List<OnlineParty>> = MutableStateFlow(emptyList<OnlineParty>())
        private val invites = MutableStateFlow(emptySet<Any>())
        private val events = MutableSharedFlow<Any>()
        /**
         * Every call returns this one instance, so callers may compare refusals by identity or by
         * the "unavailable" reason.
         */
        private val unavailableRefusal: OnlinePartyResult.Refused = OnlinePartyResult.Refused("unavailable")
    }
}
