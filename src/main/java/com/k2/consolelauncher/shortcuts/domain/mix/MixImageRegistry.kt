package com.k2.consolelauncher.shortcuts.domain.mix

interface MixImageRegistry {
    /**
     * A null result means no input is available for the item.
     */
    suspend fun fetch(item: MixItem, platform: String?): MixInput?
}
