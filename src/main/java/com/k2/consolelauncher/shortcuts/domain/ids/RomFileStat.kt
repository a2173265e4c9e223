package com.k2.consolelauncher.shortcuts.domain.ids

import android.content.Context
import android.net.Uri

/** Reads the size and modified stamp of a ROM file. */
interface RomFileStat {
    /** Size and last-modified stamp for [uri]. */
    fun stat(context: Context, uri: Uri): FileStamp?
}
