/*
 * Saves ScreenSettings as JSON to the given file while holding the store's mutex. It writes a
 * temporary file first and copies it over the target, and writes the target directly if that copy
 * throws. Errors are logged and reported to Crashlytics, never thrown to the caller.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.g
import io.github.vinceglb.filekit.k
import io.github.vinceglb.filekit.writeString
import kotlinx.coroutines.sync.withLock

private suspend fun JsonSettingsStore.saveScreenSettingsFile(
    settings: ScreenSettings,
    file: PlatformFile,
) {
    // Holding the lock across encode, write and copy keeps concurrent saves on the same store from
    // interleaving.
    mutex.withLock {
        try {
            val encoded = json.encodeToString(ScreenSettings.serializer(), settings)
            // Write to a temporary file first, then copy it over the target.
            val tempFile = tempFileFor(file)
            tempFile.writeString(encoded)
            try {
                tempFile.copyTo(file)
                tempFile.g()
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${file.k()}, falling back to direct write", e)
                file.writeString(encoded)
            }
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to save ${file.k()}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
