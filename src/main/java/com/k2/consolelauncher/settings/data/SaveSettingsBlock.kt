/*
 * Generic save for any value that kotlinx.serialization can encode, holding the store's mutex. It
 * writes a temp file, copies it over the target, and falls back to a direct write. Exceptions are
 * logged and sent to Crashlytics instead of propagating.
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
import kotlinx.serialization.encodeToString

/**
 * The function is inline with a reified T so encodeToString can resolve T's serializer. If T has
 * no serializer, the exception is thrown inside the try and is only logged.
 */
internal suspend inline fun <reified T> saveSettingsBlock(store: JsonSettingsStore, value: T, file: PlatformFile) {
    store.mutex.withLock {
        try {
            val jsonString = store.json.encodeToString(value)
            val tmpFile = store.tempFileFor(file)
            tmpFile.writeString(jsonString)
            // Copy the temp file over the target; if copying or removing the temp
            // file fails, write the target directly instead.
            try {
                tmpFile.copyTo(file)
                g(tmpFile)
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${k(file)}, falling back to direct write", e)
                // This writes the same jsonString again. A failure here goes to the outer catch.
                file.writeString(jsonString)
            }
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to save ${k(file)}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
