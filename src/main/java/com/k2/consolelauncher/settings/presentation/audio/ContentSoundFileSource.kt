/*
 * Reads a display name and an input stream for a content URI through the app's ContentResolver.
 */
package com.k2.consolelauncher.settings.presentation.audio

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.InputStream

class ContentSoundFileSource(private val context: Context) : SoundFileSource {

    /**
     * Falls back from the first row's DISPLAY_NAME to the URI's last path segment, then to an
     * empty string.
     */
    override fun displayName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment
            ?: ""

    override fun openStream(uri: Uri): InputStream? =
        context.contentResolver.openInputStream(uri)
}
