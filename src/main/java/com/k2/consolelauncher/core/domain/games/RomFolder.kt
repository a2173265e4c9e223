package com.k2.consolelauncher.core.domain.games

/**
 * The folder that ROMs are written to.
 */
data class RomFolder(
    val treeUri: String,
    /** Optional sub-directory under [treeUri]. */
    val subDir: String = "",
    /** The picked folder's name for display. */
    val label: String = "",
    /** Free bytes on the folder's volume, or null when unknown. */
    val freeBytes: Long? = null,
)
