package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import kotlin.Pair

/** Outcome of a retro library scan. */
data class RetroScanResult(
    val entities: List<RetroEntity>,
    val collisions: Int,
    val ignoredRenames: List<Pair> = emptyList(),
    val complete: Boolean = true,
    val incompleteReason: ScanIncompleteReason? = null,
    val readFolders: List<Uri> = emptyList(),
)
