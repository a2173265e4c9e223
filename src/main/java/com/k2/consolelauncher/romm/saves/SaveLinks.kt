package com.k2.consolelauncher.romm.saves

/**
 * Stored [SaveLink]s, keyed by game key.
 */
interface SaveLinks {
    /** The link for [key], or null when it is unknown. */
    fun find(key: String): SaveLink?

    /** Records the link for [key]. */
    fun put(key: String, link: SaveLink)

    /** Forgets the link for [key]. */
    fun remove(key: String)
}
