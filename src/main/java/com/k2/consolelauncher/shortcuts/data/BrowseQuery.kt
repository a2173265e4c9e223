package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.domain.RemoteScope

/** The games a paged browse covers: every retro game, or one platform's. */
sealed interface BrowseScope {
    data object AllRetro : BrowseScope

    data class Platform(val platformId: String) : BrowseScope
}

/** One paged browse of the retro library: what it covers, its order and its filters. */
data class BrowseQuery(
    val scope: BrowseScope,
    val sort: SortType,
    val location: ShortcutLocation,
    val showHidden: Boolean,
    val unplayedOnly: Boolean,
    val query: String,
    val remote: RemoteScope,
)
