package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.g
import io.github.vinceglb.filekit.k
import io.github.vinceglb.filekit.writeString
import kotlinx.coroutines.sync.withLock

/**
 * Writes [settings] as JSON to [targetFile] while holding the store's mutex.
 *
 * Uses a temp-file + copy pattern:
 * 1. Write JSON to a temporary file
 * 2. Copy temp file to target
 * 3. Delete temp file
 *
 * If step 2 or 3 fails, the JSON is written directly to the target instead.
 * Any other failure is logged and reported to Crashlytics.
 */
internal suspend fun JsonSettingsStore.saveAudioFile(settings: AudioSettings, targetFile: PlatformFile) {
    // Holding the mutex for the full save keeps concurrent saves from overwriting each other's
    // temp file or target mid-write.
    mutex.withLock {
        try {
            val jsonString = json.encodeToString(AudioSettings.serializer(), settings)
            val tempFile = tempFileFor(targetFile)
            // Write to temp file
            tempFile.writeString(jsonString)
            // Exceptions from the copy or the temp-file removal stop here, so the outer handler
            // only sees encoding, temp-write or fallback-write failures.
            try {
                // Copy temp to target
                tempFile.copyTo(targetFile)
                // Remove the temp file
                tempFile.g()
            } catch (e: Exception) {
                // If copy or cleanup failed, fall back to direct write
                Log.w(
                    "JsonSettingsStore",
                    "Copy failed for ${targetFile.k()}, falling back to direct write",
                    e,
                )
                // This also runs when only the temp-file removal failed, rewriting a target that
                // already holds the same JSON.
                targetFile.writeString(jsonString)
            }
        } catch (e: Exception) {
            Log.e(
                "JsonSettingsStore",
                "Failed to save ${targetFile.k()}",
                e,
            )
            // The exception is recorded and then dropped; the function still returns normally.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
