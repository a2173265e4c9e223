package com.k2.consolelauncher.settings.presentation.audio

import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Resolves a picked uri: its display name and a fresh stream to read its bytes.
 */
interface SoundFileSource {
    /**
     * Reading the name can fail with an IOException, while a null result means no name was found;
     * callers handle both outcomes apart.
     */
    @Throws(IOException::class)
    fun displayName(uri: Uri): String?

    @Throws(FileNotFoundException::class)
    fun openStream(uri: Uri): InputStream?
}
