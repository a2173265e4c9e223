/*
 * Saves EntitlementsSettings as JSON under the store's mutex, so saves that share that lock never
 * overlap. The text goes to the tempFileFor() file first and is then copied onto the target, with
 * a direct write to the target if the copy throws. Failures are logged and sent to Crashlytics,
 * never thrown.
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

private suspend fun JsonSettingsStore.saveEntitlementsFile(
    data: EntitlementsSettings,
    file: PlatformFile,
) {
    mutex.withLock {
        val jsonText: String
        val tmp: PlatformFile

        try {
            jsonText = json.encodeToString(EntitlementsSettings.serializer(), data)
            tmp = file.tempFileFor()
            tmp.writeString(jsonText)
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to save ${file.name}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // Any failure here leaves the target untouched, since nothing has been written to it
            // yet.
            return
        }

        try {
            tmp.copyTo(file)
            tmp.delete() // Remove the temp file once it has been copied
        } catch (e: Exception) {
            Log.w("JsonSettingsStore", "Copy failed for ${file.name}, falling back to direct write", e)
            try {
                // jsonText is always assigned by now, because reaching this block means the first
                // try finished.
                file.writeString(jsonText)
            } catch (e2: Exception) {
                Log.e("JsonSettingsStore", "Failed to save ${file.name}", e2)
                FirebaseCrashlytics.getInstance().recordException(e2)
            }
        }
    }
}
