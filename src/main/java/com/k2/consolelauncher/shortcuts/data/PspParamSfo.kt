/*
 * Reads a PSP title and disc id from a .pbp or .iso file through the native CallaZa library. It
 * returns null when the library is unavailable, the extension differs, the read throws, or neither
 * value is found.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.dsmeta.io.NativeInput
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa

import callaza.CallaZa

internal object PspParamSfo {
    private val supportedExtensions = setOf("pbp", "iso")

    fun readSfo(descriptor: NativeInput.Descriptor, filename: String): PspSfo? {
        if (!NativeCallaZa.isAvailable()) return null
        if (filename.substringAfterLast('.', "").lowercase() !in supportedExtensions) return null
        return try {
            val ids = CallaZa.readIdsFd(descriptor.fileDescriptor, filename, null) ?: return null
            if (ids.title == null && ids.discId == null) null else PspSfo(ids.title, ids.discId)
        } catch (e: Exception) {
            null
        }
    }
}
