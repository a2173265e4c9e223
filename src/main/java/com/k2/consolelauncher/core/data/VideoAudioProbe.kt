package com.k2.consolelauncher.core.data

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import io.github.vinceglb.filekit.PlatformFile

/**
 * Decides whether a video carries an audio track and remembers the verdict
 * per item, so later queries for the same item answer from memory.
 *
 * The probe itself lives in [detector]; by default it reads the container's
 * metadata through [android.media.MediaMetadataRetriever].
 */
class VideoAudioProbe(val detector: (String) -> Boolean = ::detectAudioTrack) {

  /**
   * Keyed by the item, not the path, so each item is probed once per process even if its path
   * changes.
   */
  private val audioCache = ConcurrentHashMap<PlatformFile, Boolean>()

  /** Verdict for [key], probing [path] at most once per item per process. */
  suspend fun hasAudio(path: String, key: PlatformFile): Boolean =
    try {
      // A throwing detector stores nothing, so the next query probes again.
      audioCache.getOrPut(key) { detector(path) }
    } catch (e: CancellationException) {
      // Rethrown so coroutine cancellation is not mistaken for an unreadable file.
      throw e
    } catch (_: Exception) {
      // Unreadable file → no audio track.
      false
    }
}
