/*
 * Sorts shortcuts by lastPlayed with the newest first, because b is compared before a, so 200
 * comes ahead of 100.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal class BackdropHubShelfComparator : Comparator<ShortcutData> {
    override fun compare(
        a: ShortcutData,
        b: ShortcutData,
    ): Int = compareValues(b.metadata.commonMetadata.lastPlayed, a.metadata.commonMetadata.lastPlayed)
}
