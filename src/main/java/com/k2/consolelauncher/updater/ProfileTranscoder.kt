package com.k2.consolelauncher.updater

import android.content.pm.PackageManager
import java.io.File

/**
 * The Boolean result reports success; a missing package throws rather than returning false.
 */
fun interface ProfileTranscoder {
    /**
     * Converts the profile in [src] and writes the result to [dst].
     *
     * @throws NameNotFoundException if a package needed for the conversion is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun transcode(src: File, dst: File): Boolean
}
