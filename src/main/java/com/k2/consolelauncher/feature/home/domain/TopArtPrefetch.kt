/*
 * Declares one suspend call that prefetches top art for a shortcut entity.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

interface TopArtPrefetch {
    suspend fun prefetchTopArt(entity: ShortcutEntity): Unit?
}
