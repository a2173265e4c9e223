package com.k2.consolelauncher.core.domain.online

/**
 * Source of SRAM saves. The default implementation is a no-op.
 */
interface OnlineSramSource {

    /**
     * Default instance for when no SRAM source exists; the interface declares no members.
     */
    data object None : OnlineSramSource
}
