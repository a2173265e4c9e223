package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

/**
 * The result of splitting a set of entries into the twins worth keeping and the
 * duplicates to drop.
 */
internal class FileTwins(
    val kept: List<RetroGameFile>,
    val dropped: List<Pair<RetroGameFile, RetroGameFile>>,
)
