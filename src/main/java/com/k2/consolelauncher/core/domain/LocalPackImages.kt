package com.k2.consolelauncher.core.domain

interface LocalPackImages {
    /**
     * Loads the local image [name].
     */
    fun loadImage(name: String)
}
