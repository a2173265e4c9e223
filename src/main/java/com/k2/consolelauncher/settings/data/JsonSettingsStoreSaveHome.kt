/*
 * Persists HomeSettings as JSON in the same steps. Under the store's mutex it writes the
 * tempFileFor() file, copies it onto the target, and writes the target directly if the copy fails.
 * No exception leaves the function; errors are logged and recorded to Crashlytics.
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

private suspend fun JsonSettingsStore.saveHomeFile(
    data: HomeSettings,
    file: PlatformFile,
) {
    mutex.withLock {
        val jsonText: String
        val tmp: PlatformFile

        try {
            jsonText = json.encodeToString(HomeSettings.serializer(), data)
            tmp = file.tempFileFor()
            tmp.writeString(jsonText)
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to save ${file.name}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // Returning here skips the copy, so the target keeps its previous contents.
            return
        }

        try {
            tmp.copyTo(file)
            tmp.delete()
        } catch (e: Exception) {
            Log.w("JsonSettingsStore", "Copy failed for ${file.name}, falling back to direct write", e)
            try {
                file.writeString(jsonText)
            } catch (e2: Exception) {
                Log.e("JsonSettingsStore", "Failed to save ${file.name}", e2)
                // This second failure is recorded but swallowed, so callers get no signal that the
                // save failed.
                FirebaseCrashlytics.getInstance().recordException(e2)
            }
        }
    }
}
