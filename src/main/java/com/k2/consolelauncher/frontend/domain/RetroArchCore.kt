/*
 * Builds display values for a RetroArch core file when it is constructed.
 */
package com.k2.consolelauncher.frontend.domain

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.lastModified
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.size

class RetroArchCore(file: PlatformFile) {
    val fileName: String = file.name
    /**
     * For example, "mesen_libretro_android.so" becomes the core name "mesen".
     */
    val coreName: String = file.name.removeSuffix("_libretro_android.so")
    val sizeLabel: String =
        "${"%.2f".format(file.size() / 1024.0 / 1024.0)} MB"
    /**
     * A timestamp of 0 or less gives an empty string instead of a date.
     */
    val dateModified: String = file.lastModified().toEpochMilliseconds().takeIf { it > 0 }?.let { date ->
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.format(Date(date))
    } ?: ""
}
