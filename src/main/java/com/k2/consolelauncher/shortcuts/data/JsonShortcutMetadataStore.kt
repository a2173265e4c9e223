package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.deleteFilesOfType
import com.k2.consolelauncher.core.domain.deleteFilesWithName
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.CustomLaunchableData
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Implementation of [ShortcutMetadataStore] backed by a JSON cache:
 * - in memory, as a state flow;
 * - on disk, one file per shortcut.
 */
internal class JsonShortcutMetadataStore (
    context: Context,
    externalScope: CoroutineScope,
    private val fileManager: FileManager
) : ShortcutMetadataStore {

    companion object {
        private val json = Json {
            // Includes all default values when serializing to JSON
            encodeDefaults = true
        }
    }

    /**
     * A map of [ShortcutId] -> [ShortcutMetadata]
     */
    private val state = MutableStateFlow<Map<ShortcutId, ShortcutMetadata>>(emptyMap())

    init {
        externalScope.launch(Dispatchers.IO) {
            // If there are a bunch of shortcuts, do the loading in the background
            withContext(Dispatchers.IO) {
                loadAll()
            }
        }
    }

    override suspend fun getMetadata(id: String): ShortcutMetadata {
        // If the metadata is already in the memory cache, return that directly and don't bother loading from file
        state.value[ShortcutId.of(id)]?.let { metadata ->
            return metadata
        }

        // If the metadata is not in the memory cache, load from file and update the memory cache
        return withContext(Dispatchers.IO) {
            // A missing or unreadable file still produces metadata, and it is cached so later
            // calls skip the disk.
            loadData(id).dataMap.let { data ->
                metadataFromMap(id, data)
            }.also { metadata ->
                // Save it to the memory cache, so that we don't continuously attempt loading it
                state.update { prev -> prev + (ShortcutId.of(id) to metadata) }
            }
        }
    }

    override suspend fun saveMetadata(
        id: String,
        modifications: (ShortcutMetadata) -> ShortcutMetadata
    ) {
        val metadata = getMetadata(id)
        // The callback receives the cached copy when present, otherwise one rebuilt from the file;
        // an id with no file yields whatever metadataFromMap builds from an empty map.
        val modifiedMetadata = modifications.invoke(metadata)

        withContext(Dispatchers.IO) {
            val customLaunchableData = buildCustomData(modifiedMetadata)

            saveData(id, customLaunchableData)
        }
        // Once metadata has been saved to the file, save it to the state flow too
        state.update { prev -> prev + (ShortcutId.of(id) to modifiedMetadata) }
    }

    override suspend fun removeMetadata(id: String) {
        withContext(Dispatchers.IO) {
            deleteData(id)
        }
        // The entry is dropped from the state only after the files are deleted, so observers never
        // see a shortcut missing while its file still exists.
        state.update { prev -> prev - ShortcutId.of(id) }
    }

    override fun observeMetadata(): Flow<Map<ShortcutId, ShortcutMetadata>> = state.asStateFlow()

    /**
     * If the shortcut has any data associated with it, nuke it all
     */
    private suspend fun deleteData(shortcutId: String) {
        val destinationFolder = fileManager.resolveInBase("shortcuts")
        // Removes the main file first; the two bulk deletes below cover further JSON files and any
        // other files carrying the shortcut id.
        destinationFolder.findByName(name = "$shortcutId.json")?.let { file ->
            // Delete the standard JSON file
            file.delete()
        }

        // Delete any remaining JSON files of the shortcut
        destinationFolder.deleteFilesOfType(name = shortcutId, type = FileType.JSON)

        // Finally delete any other files that may also be associated with the shortcut
        destinationFolder.deleteFilesWithName(name = shortcutId)
    }

    private suspend fun loadData(shortcutId: String): CustomLaunchableData {
        try {
            val destinationFolder = fileManager.resolveInBase("shortcuts")
            val jsonFile = destinationFolder.findByName(name = "$shortcutId.json")
                ?: return CustomLaunchableData()

            if (!jsonFile.exists()) return CustomLaunchableData()
            // Decoding uses the store's Json instance, while saveData encodes with the default
            // Json, so defaults are only written when building the nested ignoredGamesInfo value
            // through this path.
            return json.decodeFromString(CustomLaunchableData.serializer(), jsonFile.readText())
        } catch (e: Exception) {
            e.printStackTrace()
            return CustomLaunchableData()
        }
    }

    private suspend fun saveData(shortcutId: String, data: CustomLaunchableData) {
        val destinationFolder = fileManager.resolveInBase("shortcuts")
        val jsonFile = destinationFolder.createChildFile(name = "$shortcutId.json", mimeType = "application/json")
        try {
            Json.encodeToString(CustomLaunchableData.serializer(), data).let { jsonString ->
                jsonFile.writeText(jsonString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun loadAll() {
        val destinationFolder = fileManager.resolveInBase("shortcuts")
        // Every file ending in .json is read in this one pass; its base name is taken as the
        // shortcut id, so "abc.json" loads under id "abc".
        val shortcuts = destinationFolder.listFiles()
            .filter { it.name.endsWith(".json") } // Only check json files
            .associate { file ->
                val shortcutId = file.baseName
                loadData(shortcutId).let { data ->
                    ShortcutId.of(shortcutId) to metadataFromMap(shortcutId, data.dataMap)
                }
            }

        // Note that shortcuts may be loaded with this method before observers subscribe, so always update the
        // state, rather than just replacing it
        state.update { prev -> shortcuts + prev }
    }

    private fun buildCustomData(metadata: ShortcutMetadata): CustomLaunchableData {
        val customData = CustomLaunchableData()
        // Starts from a copy of the extras so the fixed keys below overwrite any extra with the
        // same name, such as an extra called "title".
        val customDataMap = metadata.commonMetadata.extras.toMutableMap()

        // If there's a custom title, add it to the map
        metadata.commonMetadata.title?.let { title ->
            if (title.isNotBlank()) {
                customDataMap["title"] = title
            }
        }
        // Only true is stored; false is the default and leaves the key out.
        if (metadata.commonMetadata.hidden) {
            customDataMap["hidden"] = metadata.commonMetadata.hidden.toString()
        }
        // Zero or negative timestamps are treated as never played and omitted.
        if (metadata.commonMetadata.lastPlayed > 0L) {
            customDataMap["lastPlayed"] = metadata.commonMetadata.lastPlayed.toString()
        }
        // If there's an image associated with the shortcut, add it to the map too
        metadata.commonMetadata.imageModelKey?.let { imageModelKey ->
            if (imageModelKey.isNotBlank()) {
                customDataMap["imageModelKey"] = imageModelKey
            }
        }

        // Everything beyond this point is specific to the metadata subclass
        when (metadata) {
            is SimpleMetadata -> {
                // Simple metadata only stores the common data
            }
            is AppMetadata -> {
                metadata.isGameOverride?.let { isGame ->
                    customDataMap["isGame"] = isGame.toString()
                }
            }
            is RetroMetadata -> {
                metadata.preferredPlayer?.let { preferredPlayer ->
                    // It's possible for the preferredPlayer to be an invalid string, so prior to saving it, first
                    // convert it to a PlayerId
                    PlayerId.of(preferredPlayer)?.let {
                        customDataMap["preferredPlayer"] =
                            preferredPlayer
                    }
                }
                // If there's a custom retroachievement system id associated with the shortcut
                metadata.retroAchievementId?.let { systemId ->
                    if (systemId.isNotBlank())
                        customDataMap["retroAchievementId"] = systemId
                }
            }
            is PlatformMetadata -> {
                metadata.preferredPlayer?.let { preferredPlayer ->
                    // It's possible for the preferredPlayer to be an invalid string, so prior to saving it, first
                    // convert it to a PlayerId
                    PlayerId.of(preferredPlayer)?.let {
                        customDataMap["preferredPlayer"] =
                            preferredPlayer
                    }
                }
                if (metadata.ignoredGamesInfo.isNotEmpty()) {
                    // Nested maps are stored as a JSON string inside the flat string map, so this
                    // key holds doubly encoded JSON.
                    val ignoredGamesInfo = Json.encodeToString(
                        MapSerializer(ShortcutId.serializer(), String.serializer()),
                        metadata.ignoredGamesInfo
                    )
                    customDataMap["ignoredGamesInfo"] = ignoredGamesInfo
                }
                val uriDataJson = metadata.uriDataJson
                if (!uriDataJson.isNullOrBlank()) {
                    customDataMap["uriData"] = uriDataJson
                }
            }
            is FolderMetadata -> {
                if (metadata.childIds.isNotEmpty()) {
                    // Child ids are joined with commas, e.g. ids a and b become "a,b"; an empty
                    // list writes no key at all.
                    customDataMap["folderIds"] = metadata.childIds.joinToString(",") { it.value }
                }
            }
        }
        // The map built above replaces whatever dataMap the fresh CustomLaunchableData started
        // with.
        customData.dataMap = customDataMap

        return customData
    }
}
