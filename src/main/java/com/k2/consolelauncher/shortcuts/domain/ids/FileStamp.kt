package com.k2.consolelauncher.shortcuts.domain.ids

/** Size and last-modified stamp of one ROM file. */
data class FileStamp(val size: Long, val modified: Long)
