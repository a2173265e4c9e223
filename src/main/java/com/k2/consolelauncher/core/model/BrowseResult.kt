/*
 * Ready carries a value, while the four other outcomes carry none and fit any BrowseResult<T>
 * through Nothing.
 */
package com.k2.consolelauncher.core.model

sealed interface BrowseResult<out T> {
    data class Ready<T>(val value: T) : BrowseResult<T>
    data object Empty : BrowseResult<Nothing>
    data object SignedOut : BrowseResult<Nothing>
    data object Error : BrowseResult<Nothing>
    data object Offline : BrowseResult<Nothing>
}
