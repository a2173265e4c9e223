/*
 * Reads LibrarySettings from its JSON file and falls back to the supplied default, so a bad file
 * does not stop loading.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadLibrary(
    file: PlatformFile,
    fallback: LibrarySettings,
    store: JsonSettingsStore,
): LibrarySettings {
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        if (raw.isBlank()) fallback else store.json.decodeFromString(LibrarySettings.serializer(), raw)
    } catch (e: Exception) {
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        // The caller's fallback is returned as is, after the error has been recorded.
        fallback
    }
}
