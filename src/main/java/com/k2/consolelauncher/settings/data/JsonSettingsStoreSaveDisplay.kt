/*
 * Saves display settings as JSON by writing them to a temp file and copying that file over the
 * target, falling back to a direct write. The whole operation runs under the store's mutex.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.writeString

import kotlinx.coroutines.sync.withLock

internal suspend fun JsonSettingsStore.saveDisplay(settings: DisplaySettings, file: PlatformFile) = mutex.withLock {
    try {
        val data = json.encodeToString(DisplaySettings.serializer(), settings)
        val internalFile = tempFileFor(file)
        internalFile.writeString(data)
        // A failure here, including one from delete after a successful copy, still leaves the
        // target written directly with the same data.
        try {
            internalFile.copyTo(file)
            internalFile.delete()
        } catch (e: Exception) {
            Log.w("JsonSettingsStore", "Copy failed for ${file.name}, falling back to direct write", e)
            file.writeString(data)
        }
    } catch (e: Exception) {
        // Failures in encoding, the temp write or the fallback write end here and are swallowed
        // after logging.
        Log.e("JsonSettingsStore", "Failed to save ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
