package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// -----------------------------------------------------------------------------
// The account state screens render from. A StateFlow so sign-in / sign-out
// changes reach a screen while it is open.
// -----------------------------------------------------------------------------
interface OnlineAccount {
    /**
     * A collector gets the current value at once, then every later change.
     */
    val state: StateFlow<AccountState>

    /** Inert default: always Unavailable. */
    object None : OnlineAccount {
        // One shared flow that never changes, so collectors see Unavailable and nothing after it.
        override val state: StateFlow<AccountState> = MutableStateFlow(AccountState.Unavailable)
    }
}
