package com.k2.consolelauncher.core.domain.online

/**
 * Peer transfer.
 */
interface OnlineTransfer {

    /** Implementation that transfers nothing. */
    object None : OnlineTransfer
}
