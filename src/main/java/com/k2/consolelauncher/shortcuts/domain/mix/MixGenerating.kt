package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.core.model.MixOptions

interface MixGenerating {
    /**
     * A null result means no mix was produced for the item.
     */
    suspend fun generate(item: MixItem, options: MixOptions, force: Boolean = false): MixResult?
}
