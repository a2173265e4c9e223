/*
 * Saves AccountsSettings as JSON while holding the store's mutex, so saves through the same store
 * never interleave. The JSON is first written to the file from tempFileFor and copied over the
 * target. If that copy step throws, the target is written directly. Any exception is logged and
 * reported to Crashlytics rather than rethrown to the caller.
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

internal suspend fun saveAccountsBlock(store: JsonSettingsStore, accounts: AccountsSettings, file: PlatformFile) {
    store.mutex.withLock {
        try {
            val jsonString = store.json.encodeToString(AccountsSettings.serializer(), accounts)
            val tmpFile = store.tempFileFor(file)
            tmpFile.writeString(jsonString)
            try {
                tmpFile.copyTo(file)
                g(tmpFile)
            } catch (e: Exception) {
                Log.w("JsonSettingsStore", "Copy failed for ${k(file)}, falling back to direct write", e)
                // This reuses the same jsonString. If it throws as well, the outer catch logs and
                // reports it.
                file.writeString(jsonString)
            }
        } catch (e: Exception) {
            Log.e("JsonSettingsStore", "Failed to save ${k(file)}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
