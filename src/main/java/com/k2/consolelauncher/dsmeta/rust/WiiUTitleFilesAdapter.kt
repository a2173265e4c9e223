package com.k2.consolelauncher.dsmeta.rust

import com.k2.consolelauncher.dsmeta.wiiu.WiiUTitleFiles
import callaza.TitleFiles

/** Adapts [WiiUTitleFiles] to the native library's [TitleFiles]; an unknown size is reported as -1. */
class WiiUTitleFilesAdapter(
    private val files: WiiUTitleFiles,
) : TitleFiles {
    override fun read(
        name: String,
        maxBytes: Int,
    ): ByteArray? = files.read(name, maxBytes)

    /**
     * The native interface takes a plain Long, so -1 stands for missing or unknown.
     */
    override fun size(name: String): Long = files.size(name) ?: -1L
}
