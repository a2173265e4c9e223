package com.k2.consolelauncher.core.domain.online

/**
 * Forum operations. The default implementation is a no-op.
 */
interface OnlineForums {

    /**
     * Default instance for when forums are unavailable; the interface declares no operations.
     */
    data object None : OnlineForums

}
