package com.k2.consolelauncher.core.domain

interface LocalPackExtras {
    /**
     * Reloads local pack extras.
     */
    fun refresh()
}
