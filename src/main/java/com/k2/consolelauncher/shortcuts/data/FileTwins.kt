package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import kotlin.Pair

/**
 * The result of splitting a set of entries into the twins worth keeping and the
 * duplicates to drop.
 */
private class FileTwins(
    val kept: List<RetroGameFile>,
    val dropped: List<Pair>,
)
