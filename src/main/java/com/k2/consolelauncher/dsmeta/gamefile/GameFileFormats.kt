/*
 * Groups format strings into three fixed internal sets named primary, secondary and archive, which
 * the package uses as constants.
 */
package com.k2.consolelauncher.dsmeta.gamefile

internal object GameFileFormats {
    val primaryFormats =
        setOf("", "", "", "", "", "", "")
    val secondaryFormats =
        setOf("", "", "", "", "", "", "")
    val archiveFormats = setOf("", "")
}
