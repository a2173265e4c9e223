package com.k2.consolelauncher.core.domain.onlineparty

import unnamed.CounterState
import unnamed.EventFlows
import unnamed.SyncStates

/**
 * The online-party engine. [None] is the implementation used where online parties
 * are unavailable.
 */
interface OnlineParties {
    /** The state of the user's parties. */
    fun observeState(): CounterState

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
        override fun observeState(): CounterState = parties

        override fun refusal(): OnlinePartyResult.Refused = unavailableRefusal

        /**
         * Built once on first use of [None] and shared by every caller, so all observers see the
         * same unchanging values.
         */
        private val none = SyncStates.wrap(null)
        private val parties: CounterState = SyncStates.wrap(emptyList<Any>())
        private val invites = SyncStates.wrap(emptySet<Any>())
        private val events = EventFlows.create(0, 7, null)
        /**
         * Every call returns this one instance, so callers may compare refusals by identity or by
         * the "unavailable" reason.
         */
        private val unavailableRefusal: OnlinePartyResult.Refused = OnlinePartyResult.Refused("unavailable")
    }
}
