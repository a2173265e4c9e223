/*
 * Does the same as the screen-settings save, but for SystemSettings: it encodes to JSON and writes
 * a temporary file, then copies it over the target under the store's mutex.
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

private suspend fun JsonSettingsStore.saveSystemFile(
    settings: SystemSettings,
    file: PlatformFile,
) {
    mutex.withLock {
        try {
            val encoded = json.encodeToString(SystemSettings.serializer(), settings)
            // Write to a temporary file first, then copy it over the target.
            val tempFile = tempFileFor(file)
            tempFile.writeString(encoded)
            try {
                tempFile.copyTo(file)
                tempFile.g()
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${file.k()}, falling back to direct write", e)
                // If the copy fails, the JSON already encoded goes straight to the target, so the
                // save still happens but not through the temporary file.
                file.writeString(encoded)
            }
        } catch (e: Exception) {
            // Any failure ends here, including one in the direct write, and the caller gets no
            // exception.
            Log.e("JsonSettingsStore", "Failed to save ${file.k()}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
