@file:JvmName("VideoAudioProbeKt")

package com.k2.consolelauncher.core.data

import android.media.MediaMetadataRetriever

/** True when the container's metadata reports an audio track. */
internal fun detectAudioTrack(path: String): Boolean {
  val retriever = MediaMetadataRetriever()
  return try {
    retriever.setDataSource(path)
    // Only the exact value "yes" counts; a missing key or null gives false.
    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
  } finally {
    // Released on every path, including when setDataSource throws.
    retriever.release()
  }
}
