package com.k2.consolelauncher.core.domain.online

/** Save states. */
interface OnlineStates {

    /** Implementation that offers no save states. */
    object None : OnlineStates
}
