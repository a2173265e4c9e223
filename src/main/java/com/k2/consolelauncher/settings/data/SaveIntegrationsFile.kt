/*
 * Saves IntegrationsSettings as JSON to the given file under the store's mutex, so it cannot
 * interleave with other saves that lock the same mutex. Content is first written to a temporary
 * file; if the steps after that throw, the target is written directly.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.a
import io.github.vinceglb.filekit.g
import io.github.vinceglb.filekit.k
import io.github.vinceglb.filekit.writeString

import kotlinx.coroutines.sync.withLock

internal suspend fun JsonSettingsStore.saveIntegrationsFile(integrations: IntegrationsSettings, initialFile: PlatformFile) {
    mutex.withLock {
        try {
            val content = json.encodeToString(IntegrationsSettings.serializer(), integrations)
            // Write to a temp file first, then move its content over the target
            val tmp = tempFileFor(initialFile)
            tmp.writeString(content)
            try {
                tmp.a(initialFile)
                tmp.g()
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${initialFile.k()}, falling back to direct write", e)
                // The fallback writes the same encoded string straight to the target.
                initialFile.writeString(content)
            }
        } catch (e: Exception) {
            // Exceptions end here without propagating, so a failed save only shows in the log and
            // Crashlytics.
            Log.e("JsonSettingsStore", "Failed to save ${initialFile.k()}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
