package com.k2.consolelauncher.dsmeta.diorama

import java.io.File

/**
 * The banner source cache.
 */
internal class BannerSources(
    root: File,
    // Fires whenever a banner is extracted.
    private val onExtracted: () -> Unit = {},
) {
    companion object {
        const val version = 0

        /**
         * This list differs from BannerFiles.EXTENSIONS: it has "cbmd" and no "cia".
         */
        val EXTENSIONS = setOf("cbmd", "3ds", "cci", "cxi", "app")
    }
}
