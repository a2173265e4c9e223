/*
 * Holds lookup data for recognising BIOS and firmware files: exact base names, partial-name
 * regexes, a standalone "bios" word pattern and a set of single characters.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

object BiosFiles {
    val biosFileNames = setOf(
        "ps1_rom", "psxonpsp660", "sega_101", "mpr-17933", "saturn_bios",
        "gba_bios", "bios7", "bios9", "firmware", "dc_boot", "dc_flash",
        "dc_bios", "goldstar", "lynxboot", "disksys", "5200", "exec",
        "grom", "colecovision", "neogeo", "ps3updat", "psvupdat",
    )

    /**
     * These are compiled without anchors or case flags, so they match only lowercase text.
     */
    val biosFilePatterns = listOf(
        "scph[-_ ]?\\d".toRegex(),
        "ps-\\d".toRegex(),
        "bios_cd_".toRegex(),
        "us_scd".toRegex(),
        "jp_scd".toRegex(),
        "eu_mcd".toRegex(),
        "dsi_".toRegex(),
        "syscard".toRegex(),
        "neocd".toRegex(),
        "panafz".toRegex(),
    )

    // Matches "bios" as a standalone word
    val biosWordPattern = "(^|[^a-z0-9])bios($|[^a-z0-9])".toRegex()

    val regionCodes = setOf('s', 'p', 'b', 'u', 'j', 'e', 'd', 'n')

}
