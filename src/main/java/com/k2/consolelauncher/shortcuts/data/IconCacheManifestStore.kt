package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.FileText
import unnamed.FileTree
import com.k2.consolelauncher.core.model.LogCategory
internal class IconCacheManifestStore(private val fileManager: FileManager) {
  private val json = Json {
    // Lets manifests holding extra fields still decode instead of being discarded as empty.
    ignoreUnknownKeys = true
  }

  /**
   * Never throws: a missing, blank or unparseable file yields an empty manifest, so every icon
   * counts as stale.
   */
  suspend fun load(): IconCacheManifest = withContext(Dispatchers.IO) {
    val file = FileTree.resolve(fileManager.defaultAppCache, "icon_cache_manifest.json")
    if (!FileTree.exists(file)) return@withContext IconCacheManifest()
    try {
      val text = FileText.readText(file)
      if (text.isBlank()) return@withContext IconCacheManifest()
      json.decodeFromString(text)
    } catch (e: Exception) {
      ClLog.e(LogCategory.Storage, LogLevel.Error, "IconCacheManifestStore", "Failed to parse icon cache manifest, treating all icons as stale", e)
      FirebaseCrashlytics.getInstance().recordException(e)
      IconCacheManifest()
    }
  }

  suspend fun save(manifest: IconCacheManifest) {
    withContext(Dispatchers.IO) {
      // Failures are logged and swallowed, so callers cannot tell whether the manifest was
      // written.
      try {
        val file = FileTree.resolve(fileManager.defaultAppCache, "icon_cache_manifest.json")
        FileText.writeText(file, json.encodeToString(manifest))
      } catch (e: Exception) {
        ClLog.e(LogCategory.Storage, LogLevel.Error, "IconCacheManifestStore", "Failed to save icon cache manifest", e)
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }

  suspend fun clear() {
    withContext(Dispatchers.IO) {
      try {
        val file = FileTree.resolve(fileManager.defaultAppCache, "icon_cache_manifest.json")
        // A missing file is not an error; the next load then returns an empty manifest.
        if (FileTree.exists(file)) FileTree.delete(file)
      } catch (e: Exception) {
        ClLog.e(LogCategory.Storage, LogLevel.Error, "IconCacheManifestStore", "Failed to clear icon cache manifest", e)
      }
    }
  }
}
