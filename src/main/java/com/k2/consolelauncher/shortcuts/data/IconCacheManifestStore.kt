/*
 * Reads, writes and deletes one JSON manifest file, icon_cache_manifest.json, in the app's default
 * cache directory, doing all file work on Dispatchers.IO. load falls back to an empty manifest
 * when the file is missing, blank or fails to decode. save and clear catch their errors and log
 * them instead of throwing.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.div
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.core.model.LogCategory
internal class IconCacheManifestStore(private val fileManager: FileManager) {
  private val json = Json {
    // Keys in the stored JSON that the manifest class does not declare are skipped rather than
    // making decoding fail.
    ignoreUnknownKeys = true
  }

  suspend fun load(): IconCacheManifest = withContext(Dispatchers.IO) {
    val file = fileManager.defaultAppCache / "icon_cache_manifest.json"
    if (!file.exists()) return@withContext IconCacheManifest()
    try {
      val text = file.readString()
      if (text.isBlank()) return@withContext IconCacheManifest()
      // The target type comes from load's return type, and fields missing from the JSON take the
      // class defaults: null pack name, no entries.
      json.decodeFromString(text)
    } catch (e: Exception) {
      ClLog.error(LogCategory.Storage, "IconCacheManifestStore", "Failed to parse icon cache manifest, treating all icons as stale", e)
      FirebaseCrashlytics.getInstance().recordException(e)
      // An unreadable file yields an empty manifest, so no icon is found in it and every icon
      // counts as stale.
      IconCacheManifest()
    }
  }

  suspend fun save(manifest: IconCacheManifest) {
    withContext(Dispatchers.IO) {
      try {
        val file = fileManager.defaultAppCache / "icon_cache_manifest.json"
        file.writeString(json.encodeToString(manifest))
      } catch (e: Exception) {
        ClLog.error(LogCategory.Storage, "IconCacheManifestStore", "Failed to save icon cache manifest", e)
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }

  /**
   * Once the file is deleted, the next load returns an empty manifest; unlike save, a failure here
   * is only logged, not sent to Crashlytics.
   */
  suspend fun clear() {
    withContext(Dispatchers.IO) {
      try {
        val file = fileManager.defaultAppCache / "icon_cache_manifest.json"
        if (file.exists()) file.delete()
      } catch (e: Exception) {
        ClLog.error(LogCategory.Storage, "IconCacheManifestStore", "Failed to clear icon cache manifest", e)
      }
    }
  }
}
