package com.k2.consolelauncher.dsmeta.diorama

/**
 * File extensions eligible for a 3DS banner.
 */
object BannerFiles {
    /**
     * This list includes "cia" but not "cbmd", unlike BannerSources.EXTENSIONS.
     */
    val EXTENSIONS: Set<String> = setOf("3ds", "cci", "cxi", "cia", "app")
}
