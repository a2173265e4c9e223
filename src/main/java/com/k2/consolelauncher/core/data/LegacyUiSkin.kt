package com.k2.consolelauncher.core.data

/**
 * Access to the stored UI skin choice.
 */
interface LegacyUiSkin {

    /** The stored skin name, if any. */
    fun currentSkinName(): String?

    /** Removes the stored skin choice. */
    fun clear()
}
