/*
 * Describes an image file for caching, and only regular files are accepted. The key joins the
 * absolute path, modification time and length, so a file that was changed gets a new key.
 */
package com.k2.consolelauncher.shortcuts.presentation

import java.io.File

class FrameImage private constructor(
    val file: File,
    val cacheKey: String,
) {
    companion object {
        /**
         * Returns null when the file is null or not a regular file, and the private constructor
         * makes this the only way to build one.
         */
        fun fromFile(file: File?): FrameImage? =
            file?.takeIf(File::isFile)?.let { validFile ->
                FrameImage(
                    file = validFile,
                    cacheKey = "${validFile.absolutePath}:${validFile.lastModified()}:${validFile.length()}",
                )
            }
    }
}
