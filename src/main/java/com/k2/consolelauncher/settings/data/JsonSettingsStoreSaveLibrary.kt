/*
 * Encodes LibrarySettings to JSON and stores it while holding the store's mutex, so it never
 * overlaps savePlatform or another save that takes the same lock. The JSON goes first through a
 * temp file derived from the target, and then to the target by a nested fallback. Any Exception is
 * logged and sent to Crashlytics instead of reaching the caller.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.k
import io.github.vinceglb.filekit.g
import io.github.vinceglb.filekit.h
import io.github.vinceglb.filekit.a
import kotlinx.coroutines.sync.withLock

internal suspend fun JsonSettingsStore.saveLibrary(value: LibrarySettings, file: PlatformFile) {
    mutex.withLock {
        try {
            val jsonString = json.encodeToString(LibrarySettings.serializer(), value)
            val tempFile = file.tempFileFor()
            tempFile.h(jsonString)
            // Copy the temp file over the target; if that fails, write the target directly.
            try {
                tempFile.a(file)
                tempFile.g()
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${file.k()}, falling back to direct write", e)
                // The fallback reuses the same encoded string, so the target gets identical
                // content; a failure here goes to the outer catch.
                file.h(jsonString)
            }
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to save ${file.k()}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
