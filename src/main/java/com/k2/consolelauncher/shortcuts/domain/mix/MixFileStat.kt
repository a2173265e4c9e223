package com.k2.consolelauncher.shortcuts.domain.mix

/** Size plus last-modified time of a file. */
data class MixFileStat(val size: Long, val lastModified: Long)
