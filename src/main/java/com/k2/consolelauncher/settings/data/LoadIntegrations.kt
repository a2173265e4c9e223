/*
 * Decodes IntegrationsSettings from a JSON file with the store's Json, using the fallback for
 * absent, empty or malformed content.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadIntegrations(
    file: PlatformFile,
    fallback: IntegrationsSettings,
    store: JsonSettingsStore,
): IntegrationsSettings {
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        if (raw.isBlank()) fallback else store.json.decodeFromString(IntegrationsSettings.serializer(), raw)
    } catch (e: Exception) {
        // The tag is shared by every loader, so the file name in the message shows which settings
        // file failed.
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        fallback
    }
}
