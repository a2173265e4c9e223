package com.k2.consolelauncher.core.data

import android.media.MediaMetadataRetriever

import com.k2.consolelauncher.core.domain.sounds.AudioProbe

import java.io.File
import java.io.IOException

/**
 * Reads the duration of an audio file from its container metadata using the
 * framework's `MediaMetadataRetriever`.
 *
 * Returns `null` when the file has no audio track, has no readable duration,
 * or cannot be opened.
 */
class MediaAudioProbe : AudioProbe {

    @Throws(IOException::class)
    override fun probeDuration(file: File): Long? {
        // A new retriever is made for each call and released in finally, on every path including
        // the early return.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            // Only files that report an audio track get a duration.
            if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) != "yes") {
                // Returning inside try still runs finally, so the retriever is released.
                return null
            }
            // A missing or non-numeric duration gives null instead of throwing.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
        } catch (e: Exception) {
            // Any failure to read the file means no duration.
            null
        } finally {
            retriever.release()
        }
    }
}
