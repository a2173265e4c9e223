/*
 * Saves display settings as JSON. It stages the text in a temp file from tempFileFor, then copies
 * that file onto the target, and the store's mutex is held throughout so that saves holding it run
 * one at a time.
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

internal suspend fun JsonSettingsStore.saveControls(settings: ControlsSettings, file: PlatformFile) = mutex.withLock {
    try {
        val data = json.encodeToString(ControlsSettings.serializer(), settings)
        val internalFile = tempFileFor(file)
        internalFile.writeString(data)
        // If copyTo or delete throws, the same encoded JSON is written straight into the target
        // file instead.
        try {
            internalFile.copyTo(file)
            internalFile.delete()
        } catch (e: Exception) {
            Log.w("JsonSettingsStore", "Copy failed for ${file.name}, falling back to direct write", e)
            file.writeString(data)
        }
    } catch (e: Exception) {
        // The error is only logged and reported to Crashlytics and is not rethrown, so callers
        // cannot tell a failed save from a successful one.
        Log.e("JsonSettingsStore", "Failed to save ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
