/*
 * Reads a settings file as EntitlementsSettings JSON and returns the caller's fallback when the
 * file is absent, blank or fails to read or parse, so callers get a value instead of an exception.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile

private suspend fun loadEntitlements(
    file: PlatformFile,
    fallback: EntitlementsSettings,
    store: JsonSettingsStore,
): EntitlementsSettings {
    if (!file.exists()) return fallback
    return try {
        val raw = file.readString()
        // Whitespace-only content counts as empty and skips decoding.
        if (raw.isBlank()) fallback else store.json.decodeFromString(EntitlementsSettings.serializer(), raw)
    } catch (e: Exception) {
        Log.e("JsonSettingsStore", "Failed to parse ${file.name}", e)
        FirebaseCrashlytics.getInstance().recordException(e)
        fallback
    }
}
