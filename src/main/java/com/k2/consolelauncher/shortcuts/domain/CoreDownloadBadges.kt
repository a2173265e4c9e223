package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.CoreDownloads

/**
 * Its only state is the CoreDownloads instance, exposed as a property.
 */
class CoreDownloadBadges(
    val coreDownloads: CoreDownloads,
)
