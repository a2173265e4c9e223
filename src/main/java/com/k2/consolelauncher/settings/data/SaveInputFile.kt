/*
 * Encodes InputSettings as JSON and saves it to the given file while holding the store's mutex, so
 * saves sharing that mutex run one at a time. The text goes to a temporary file first, with a
 * direct write to the target as fallback.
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

internal suspend fun JsonSettingsStore.saveInputFile(input: InputSettings, initialFile: PlatformFile) {
    mutex.withLock {
        try {
            val content = json.encodeToString(InputSettings.serializer(), input)
            // Write to a temp file first, then move its content over the target
            val tmp = tempFileFor(initialFile)
            tmp.writeString(content)
            try {
                tmp.a(initialFile)
                tmp.g()
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${initialFile.k()}, falling back to direct write", e)
                // Reuses the already encoded content, so only the write itself is repeated.
                initialFile.writeString(content)
            }
        } catch (e: Exception) {
            // Also catches a failing fallback write; errors are logged and reported but never
            // rethrown, so callers cannot tell the save failed.
            Log.e("JsonSettingsStore", "Failed to save ${initialFile.k()}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
