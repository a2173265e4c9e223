/*
 * Describes one pause sub-page by its id, its optional parent page, and where it was opened from.
 */
package com.k2.consolelauncher.core.presentation.pause

data class PauseSubPage(
    val id: String,
    val parent: PauseSubPage? = null,
    val ownsShoulders: Boolean = false,
    val openedFrom: String? = null,
)
