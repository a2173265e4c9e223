package com.k2.consolelauncher.core.domain

interface LocalPackImages {
    /**
     * Loads the images of pack [id].
     */
    fun loadPack(id: String)
}
