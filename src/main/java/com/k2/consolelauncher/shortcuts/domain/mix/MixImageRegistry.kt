package com.k2.consolelauncher.shortcuts.domain.mix

interface MixImageRegistry {
    /** Registers [file], just written to the item's mix folder, as the item's mix image. */
    suspend fun register(item: MixItem, file: String)
}
