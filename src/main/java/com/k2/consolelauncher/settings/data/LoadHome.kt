/*
 * Loads HomeSettings from a JSON file with the store's Json instance, returning the given fallback
 * when the file is missing or blank.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadHome(
    file: PlatformFile,
    fallback: HomeSettings,
    store: JsonSettingsStore,
): HomeSettings {
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        if (raw.isBlank()) fallback else store.json.decodeFromString(HomeSettings.serializer(), raw)
    } catch (e: Exception) {
        // Read and decode failures are logged and reported to Crashlytics, then swallowed.
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        fallback
    }
}
