package com.k2.consolelauncher.core.domain.sounds

import java.io.File
import java.io.IOException

/**
 * Reads the duration of [file] in milliseconds, or returns null when the file cannot be
 * read as audio.
 */
interface AudioProbe {
    /**
     * Null covers a file that is not audio; an IOException covers a file that cannot be read at
     * all.
     */
    @Throws(IOException::class)
    fun probeDuration(file: File): Long?
}
