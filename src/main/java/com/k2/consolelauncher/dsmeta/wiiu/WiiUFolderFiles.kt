/*
 * Serves Wii U title files from a directory, with read and size both going through resolve, so a
 * name that resolve rejects is absent to both.
 */
package com.k2.consolelauncher.dsmeta.wiiu

import java.io.File

/** Title files in a plain folder; absolute names and names with `..` or empty parts are rejected. */
class WiiUFolderFiles(
    private val root: File,
) : WiiUTitleFiles {
    /**
     * Returns null for names such as "a/../b", "a//b" or "a/", and for any path that is not an
     * existing regular file.
     */
    private fun resolve(name: String): File? {
        if (name.isEmpty() || name.startsWith("/")) return null
        val escapes =
            name.split('/').any { component ->
                component == ".." || component.isEmpty()
            }
        if (escapes) return null
        val file = File(root, name)
        return file.takeIf { it.isFile }
    }

    override fun read(
        name: String,
        maxBytes: Int,
    ): ByteArray? =
        try {
            // A file longer than maxBytes yields null instead of a truncated read, and any
            // exception also yields null.
            resolve(name)?.takeIf { it.length() <= maxBytes }?.readBytes()
        } catch (e: Exception) {
            null
        }

    override fun size(name: String): Long? = resolve(name)?.length()
}
