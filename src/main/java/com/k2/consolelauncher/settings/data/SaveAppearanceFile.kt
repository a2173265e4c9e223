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
internal suspend fun JsonSettingsStore.saveAppearanceFile(settings: AppearanceSettings, targetFile: PlatformFile) {
    // The whole save runs under the store's mutex, so two saves never interleave their temp-file
    // and target writes.
    mutex.withLock {
        try {
            val jsonString = json.encodeToString(AppearanceSettings.serializer(), settings)
            val tempFile = tempFileFor(targetFile)
            // Write to temp file
            tempFile.writeString(jsonString)
            // A failure in this inner block is caught here and never reaches the outer handler, so
            // only encoding, temp-file or fallback-write failures get logged as errors and sent to
            // Crashlytics.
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
                // If the copy succeeded but removing the temp file threw, the target is written a
                // second time with the same JSON.
                targetFile.writeString(jsonString)
            }
        } catch (e: Exception) {
            Log.e(
                "JsonSettingsStore",
                "Failed to save ${targetFile.k()}",
                e,
            )
            // The failure is swallowed after reporting, so callers never see an exception and
            // cannot tell the save was lost.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
