package com.k2.consolelauncher.core.domain.online

/**
 * Screenshot gallery. The default implementation is a no-op.
 */
interface OnlineGallery {

    /**
     * Default instance for when the gallery is unavailable; the interface declares no operations.
     */
    data object None : OnlineGallery

}
