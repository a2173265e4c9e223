package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.core.model.ShortcutId

/** Outcome of a retro library scan. */
data class RetroScanResult(
    val entities: List<RetroEntity>,
    val collisions: Int,
    val ignoredRenames: List<Pair<ShortcutId, ShortcutId>> = emptyList(),
    val complete: Boolean = true,
    val incompleteReason: ScanIncompleteReason? = null,
    val readFolders: List<Uri> = emptyList(),
)
