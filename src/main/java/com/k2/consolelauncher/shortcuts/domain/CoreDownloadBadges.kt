package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.CoreDownloads
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Its only state is the CoreDownloads instance, exposed as a property.
 */
class CoreDownloadBadges(
    val coreDownloads: CoreDownloads,
) {
    /** Whether the core of [entity]'s platform (its id up to the first underscore) is downloaded. */
    fun isPersisted(entity: ShortcutEntity): Flow<Boolean> =
        flowOf((entity as? RetroEntity)?.platformId?.substringBefore('_')?.let { coreDownloads[it] } == true)
}
