@file:JvmName("WallpaperPackDetailViewModelKt")

package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import com.k2.consolelauncher.themes.data.WallpaperPackDetail

/**
 * One apply item per entry of [detail]: the background entry without a target, or an entry whose
 * slot has a known screen target. Other entries are skipped.
 */
internal fun buildApplyItems(
    detail: WallpaperPackDetail,
): List<WallpaperApplyItem> = detail.entries.mapNotNull { entry ->
    when {
        // The background entry is matched by this literal key and always yields an item with a
        // null target, even if the map also lists it.
        entry.slotKey == "background" -> WallpaperApplyItem(entry.slotKey, null)
        // Keys absent from targetsByName are dropped by mapNotNull, so the result can be shorter
        // than the entries list, or empty.
        entry.slotKey in WallpaperPackDownloader.targetsByName ->
            WallpaperApplyItem(entry.slotKey, WallpaperPackDownloader.targetsByName[entry.slotKey])
        else -> null
    }
}
