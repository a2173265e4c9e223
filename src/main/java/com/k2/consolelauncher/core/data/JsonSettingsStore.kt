/*
 * Loads and saves settings as one JSON file per settings group, and falls back to defaults when a
 * file is missing, blank or can't be decoded, copying files that can't be decoded aside. Loads go
 * through loadWith, which reads bytes through readRaw. Saves go through saveWith, which keeps
 * top-level keys the current model doesn't know and writes through a scratch file. Raw reads,
 * saves, corrupt copies and the role-list cleanup all share one mutex. Loading artwork runs a
 * chain of steps: a legacy import from screen.json and library.json when artwork.json is absent,
 * removal of retired slots, role priorities taken from library.json, and a slot backfill that
 * raises the schema to 3.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.AudioSettings
import com.k2.consolelauncher.core.model.ControlsSettings
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.IntegrationsSettings
import com.k2.consolelauncher.core.model.PlatformSettings
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.core.model.ThemeState
import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FolderPreview
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.ImageRolePrioritySettings
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.ScreenSettings
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.TopBackground
import com.k2.consolelauncher.core.model.TopCentrepiece
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.TopVignette
import com.k2.consolelauncher.core.model.defaultTypeFor
import com.k2.consolelauncher.core.model.migration.ArtworkMigration
import com.k2.consolelauncher.core.model.migration.LegacyArtworkReader
import com.k2.consolelauncher.core.model.migration.LegacyFile
import com.k2.consolelauncher.core.model.migration.LegacyScreens
import com.k2.consolelauncher.core.model.migration.MediaSlotMigration
import com.k2.consolelauncher.core.model.migration.applyScreenSettings
import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.parent
import io.github.vinceglb.filekit.path
import io.github.vinceglb.filekit.readBytes
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString

/**
 * Every path comes from files, either settingsJsonFile with a name from the companion object or
 * one of its dedicated private-folder files.
 */
class JsonSettingsStore(
    internal val files: FileManager,
) {
    /**
     * ignoreUnknownKeys lets a file with extra or retired keys still decode.
     * allowStructuredMapKeys lets maps with non-primitive keys be encoded, as arrays of key/value
     * pairs.
     */
    internal val json = Json { ignoreUnknownKeys = true; allowStructuredMapKeys = true }
    /**
     * A single lock covers every file, and it is a coroutine Mutex, which is not reentrant. Code
     * that already holds it (saveWith's merge, dropSavedRoleLists) reads with readString rather
     * than readRaw, because readRaw would wait on the same lock forever.
     */
    internal val mutex = Mutex()

    /**
     * Returns default in two cases: the file is absent or unreadable, or its text fails to decode.
     * Only the second case copies the file aside first. The bad file itself stays in place until
     * the next save replaces it.
     */
    private suspend fun <T : Any> loadWith(file: PlatformFile, default: T, serializer: KSerializer<T>): T {
        return withContext(Dispatchers.IO) {
            // Blank text counts as absent, so an empty file gives the defaults without being set
            // aside.
            val text = file.readRaw()?.decodeToString()?.ifBlank { null } ?: return@withContext default
            try {
                json.decodeFromString(serializer, text)
            } catch (e: Exception) {
                // The Boolean result is ignored, so the default is returned whether or not the
                // copy succeeded.
                setAsideCorrupt(file)
                default
            }
        }
    }

    private suspend fun <T : Any> saveWith(file: PlatformFile, value: T, serializer: KSerializer<T>) {
        return withContext(Dispatchers.IO) {
            val descriptor = serializer.descriptor
            // These are the serial names of the class's properties. If the model has fields a and
            // b and the file holds a, b and c, then only c counts as unknown.
            val known = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }.toSet()
            val encoded = json.encodeToJsonElement(serializer, value).jsonObject
            // Keys that the serializer does not know are read back from the current file and kept.
            // Encoded keys come second in the sum, so they win on a clash. Fields dropped by
            // ignoreUnknownKeys on load therefore survive a save.
            // The lock covers both the read of the unknown keys and the write, so two saves of
            // the same file cannot interleave between them.
            mutex.withLock {
                // When the file on disk can't be parsed, readUnknownKeys returns an empty map, so
                // the written file holds only the encoded value.
                val merged = JsonObject(readUnknownKeys(file, known) + encoded)
                writeAtomically(file, json.encodeToString(JsonObject.serializer(), merged))
            }
        }
    }

    /**
     * Copies a settings file that couldn't be used beside itself as `.corrupt` (or under a
     * timestamped name when that one already holds data) so it can be inspected later. Nothing is
     * copied when identical bytes were set aside before. Returns false when setting aside failed.
     */
    private suspend fun setAsideCorrupt(file: PlatformFile): Boolean {
        return mutex.withLock {
            try {
                // A file with no parent makes this throw. The catch below turns that into false.
                val folder = file.parent()!!
                val bytes = file.readBytes()
                var copy = createChildFile("${file.name}.corrupt", "application/json", folder)
                // The prefix also matches timestamped copies. For home.json it lists both
                // home.json.corrupt and home.json.corrupt-<millis>.
                val earlierCopies = File(file.path).parentFile
                    ?.listFiles(FileFilter { it.name.startsWith("${file.name}.corrupt") })
                    ?: emptyArray()
                // Comparing lengths first means a copy's bytes are read only when its size already
                // matches.
                if (earlierCopies.any { it.length() == bytes.size.toLong() && it.readBytes().contentEquals(bytes) }) {
                    // These bytes were set aside before.
                    return@withLock true
                }
                // An existing non-empty .corrupt copy is never overwritten. Different bad bytes go
                // to a new name that carries the current time in milliseconds.
                if (copy.exists() && copy.readBytes().isNotEmpty()) {
                    copy = createChildFile("${file.name}.corrupt-${System.currentTimeMillis()}", "application/json", folder)
                }
                file.copyTo(copy)
                true
            } catch (e: Exception) {
                // Failures are logged and reported to Crashlytics rather than thrown, so a failed
                // copy never stops a load.
                ClLog.log(LogCategory.Storage, LogLevel.Error, "JsonSettingsStore", "Failed to set aside ${file.name}", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
    }

    /**
     * The saved role lists are replaced by the model default here. Those lists reach the app only
     * through the artwork settings (see withRoleChoices and withSlots), which read them through
     * loadLibraryDefaults.
     */
    suspend fun loadLibrary(): LibrarySettings {
        val file = loadLibraryDefaults()
        return file.copy(imageRolePriority = ImageRolePrioritySettings())
    }

    suspend fun loadLibraryDefaults(): LibrarySettings = loadWith(
        file = files.settingsJsonFile(librarySettingsFileName), default = LibrarySettings(), serializer = LibrarySettings.serializer(),
    )

    /**
     * Builds artwork settings from the legacy screen.json and library.json. It is called only when
     * artwork.json does not exist. The Boolean tells withSlots to persist, and it is true when at
     * least one legacy file parsed.
     */
    suspend fun importLegacyArtwork(): Pair<ArtworkSettings, Boolean> {
        val legacyReader = LegacyArtworkReader

        // readRaw returns null for a missing or failed read, which the reader receives as its
        // input.
        val screenFile = legacyReader.read(files.settingsJsonFile(screenSettingsFileName).readRaw())

        val libraryFile = legacyReader.read(files.settingsJsonFile(librarySettingsFileName).readRaw())

        val defaults = ArtworkSettings()
        val warnings = ArrayList<String>()
        // Each of the home, drawer and folder screens starts from the ScreenSettings default and
        // takes whatever the legacy screen.json supplies. An unreadable file keeps all three
        // defaults and adds one warning.
        val settings = ScreenSettings().let { defaultScreens ->
            when (screenFile) {
                // This is the new install case.
                LegacyFile.Absent -> LegacyScreens(defaultScreens, emptyList())
                is LegacyFile.Parsed -> {
                    val readerWarnings = arrayListOf<String>()
                    val s = screenFile.root
                    val merged = ScreenSettings(
                        home = legacyReader.readScreenConfig(
                            s, "home", defaultScreens.home, readerWarnings
                        ),
                        drawer = legacyReader.readScreenConfig(
                            s, "drawer", defaultScreens.drawer, readerWarnings
                        ),
                        folder = legacyReader.readScreenConfig(
                            s, "folder", defaultScreens.folder, readerWarnings
                        ),
                    )
                    LegacyScreens(merged, readerWarnings)
                }
                is LegacyFile.Unreadable -> LegacyScreens(
                    defaultScreens, listOf(
                        "$screenSettingsFileName is unreadable (${screenFile.reason}), using defaults"
                    )
                )
            }
        }
        warnings.addAll(settings.warnings)

        if (libraryFile is LegacyFile.Unreadable) {
            // The library file is used only for its media search mode, so an unreadable one costs
            // nothing but this warning.
            warnings += "$librarySettingsFileName is unreadable (${libraryFile.reason})," + " using defaults"
        }
        val mediaSearchField = (libraryFile as? LegacyFile.Parsed)?.root?.get("mediaSearchMode")
        val mediaSearchMode = (mediaSearchField as? JsonPrimitive)
        // Only the exact string "AllMediaTypes" selects ArtFilter.All. A missing field, a
        // different string, a non-string value or an absent library.json all give ArtFilter.InUse.
        val legacyAllMedia = mediaSearchMode != null && mediaSearchMode.isString && mediaSearchMode.content == "AllMediaTypes"
        // This merges the legacy screen settings into the defaults
        val migrated = ArtworkMigration.Result(
            applyScreenSettings(defaults, settings.settings).copy(
                artFilter = if (legacyAllMedia) ArtFilter.All else ArtFilter.InUse,
            ),
            warnings,
            screenFile is LegacyFile.Parsed || libraryFile is LegacyFile.Parsed,
        )
        // Every warning is logged on its own line. Crashlytics then gets a single exception that
        // joins them with "; ".
        for (warning in warnings) {
            ClLog.warn(LogCategory.Storage, "JsonSettingsStore", "Artwork migration: $warning", null)
        }
        if (migrated.warnings.isNotEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("Artwork migration: " + migrated.warnings.joinToString("; "))
            )
        }

        // Schema 2 sits below the cut-off in withSlots, so the imported settings always go through
        // the slot backfill next.
        return (migrated.settings.copy(schemaVersion = 2) to migrated.shouldWrite)
    }

    /**
     * Returns the top-level entries of [file] whose keys are not in [schema]. Empty when the file is
     * absent, blank or can't be read.
     */
    internal suspend fun readUnknownKeys(file: PlatformFile, schema: Set<String>): Map<String, JsonElement> {
        return try {
            // Any parse failure, including a root that is not an object, lands in the catch and
            // contributes no keys.
            if (!file.exists()) return emptyMap()
            val text = file.readString()
            if (text.isBlank()) return emptyMap()
            val root = json.parseToJsonElement(text).jsonObject
            root.filterKeys { it !in schema }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * True only when the file holds text that parses as a JSON object without key. Missing, blank
     * or unparseable files and non-object roots all give false. For example, home.json containing
     * {"x":1} with key "homeSortType" gives true.
     */
    suspend fun fileLacksKey(
        file: PlatformFile,
        key: String,
    ): Boolean {
        val saved = file.readRaw()?.decodeToString()?.ifBlank { null } ?: return false
        return try {
            !json.parseToJsonElement(saved).jsonObject.containsKey(key)
        } catch (e: Exception) {
            false
        }
    }

    suspend fun loadAppearance(): AppearanceSettings {
        // loadWith has already filled in model defaults for missing fields. The raw topScreen
        // object is read again below so the code can tell which keys were really saved.
        var loaded = loadWith(files.settingsJsonFile(appearanceSettingsFileName), AppearanceSettings(), AppearanceSettings.serializer())
        // followMyColors is always switched off on load.
        if (loaded.followMyColors) {
            loaded = loaded.copy(followMyColors = false)
        }

        // Without a saved topScreen object there is nothing to adjust, and the decoded settings
        // are returned as they are.
        val screen = savedTopScreen(files.settingsJsonFile(appearanceSettingsFileName)) ?: return loaded
        var top = loaded.topScreen
        if ("background" !in screen) {
            top = top.copy(background = TopScreenSettings().background)
        }
        // Legacy files stored a boolean vignetteEnabled. {"topScreen":{"vignetteEnabled":true}}
        // has no vignette key, so it loads as TopVignette.Soft. A false or non-boolean value
        // leaves the decoded vignette alone.
        val hadVignette = (screen["vignetteEnabled"] as? JsonPrimitive)?.booleanOrNull == true
        if ("vignette" !in screen && hadVignette) {
            top = top.copy(vignette = TopVignette.Soft)
        }
        // The original instance is returned when nothing changed.
        return if (top == loaded.topScreen) loaded else loaded.copy(topScreen = top)
    }

    suspend fun loadHome(): HomeSettings {
        val homeSettings = loadWith(files.settingsJsonFile(homeSettingsFileName), HomeSettings(), HomeSettings.serializer())
        // The file is read a second time here. An absent home.json gives false, so the decoded
        // default applies. A saved file without homeSortType is forced to SortType.Default.
        val lacksSortType = fileLacksKey(files.settingsJsonFile(homeSettingsFileName), "homeSortType")
        return if (lacksSortType) {
            homeSettings.copy(homeSortType = SortType.Default)
        } else homeSettings
    }

    /**
     * Order matters. Slot backfill and retired-slot cleanup run first in readArtwork, and then the
     * saved role choices from library.json are applied on top.
     */
    suspend fun loadArtwork(): ArtworkSettings {
        val artwork = readArtwork()
        return artwork.withRoleChoices()
    }

    private suspend fun readArtwork(): ArtworkSettings = withContext(Dispatchers.IO) {
        val file = files.settingsJsonFile(artworkSettingsFileName)
        // A missing artwork.json triggers the legacy import. A file that exists but fails to
        // decode does not: loadWith gives default settings, and those go through the cleanup path.
        if (!file.exists()) {
            val (imported, shouldWrite) = importLegacyArtwork()
            return@withContext withSlots(imported, shouldWrite)
        }
        val loaded = loadWith(file, ArtworkSettings(), ArtworkSettings.serializer())
        // persist = false leaves the decision to write to withSlots' own change checks.
        // dropRetiredSlots may already have saved.
        withSlots(dropRetiredSlots(loaded), persist = false)
    }

    private suspend fun ArtworkSettings.withRoleChoices(): ArtworkSettings {
        val choices = loadLibraryDefaults().imageRolePriority
        // With no overrides, library.json is left as it is and this returns the same instance.
        if (choices.computeOverrides().isEmpty()) {
            return this
        }
        val settings = withRolePriorities(choices)
        if (settings != this) {
            // The artwork is saved before the role lists are dropped from library.json. If
            // saveArtwork throws, the drop is never reached and the choices stay in library.json.
            saveArtwork(settings)
        }

        // Once the lists are removed, later loads find no overrides and return early above.
        dropSavedRoleLists()
        return settings
    }

    suspend fun saveArtwork(settings: ArtworkSettings) {
        saveWith(files.settingsJsonFile(artworkSettingsFileName), settings, ArtworkSettings.serializer())
    }

    suspend fun saveAppearance(settings: AppearanceSettings) = saveWith(files.settingsJsonFile(appearanceSettingsFileName), settings, AppearanceSettings.serializer())
    suspend fun saveHome(settings: HomeSettings) = saveWith(files.settingsJsonFile(homeSettingsFileName), settings, HomeSettings.serializer())
    suspend fun saveLibrary(settings: LibrarySettings) = saveWith(files.settingsJsonFile(librarySettingsFileName), settings, LibrarySettings.serializer())
    suspend fun loadAudio() = loadWith(files.settingsJsonFile(audioSettingsFileName), AudioSettings(), AudioSettings.serializer())
    suspend fun saveAudio(settings: AudioSettings) = saveWith(files.settingsJsonFile(audioSettingsFileName), settings, AudioSettings.serializer())
    suspend fun loadControls() = loadWith(files.settingsJsonFile(controlsSettingsFileName), ControlsSettings(), ControlsSettings.serializer())
    suspend fun saveControls(settings: ControlsSettings) = saveWith(files.settingsJsonFile(controlsSettingsFileName), settings, ControlsSettings.serializer())
    suspend fun loadSystem() = loadWith(files.settingsJsonFile(systemSettingsFileName), SystemSettings(), SystemSettings.serializer())
    suspend fun saveSystem(settings: SystemSettings) = saveWith(files.settingsJsonFile(systemSettingsFileName), settings, SystemSettings.serializer())
    suspend fun loadDisplay() = loadWith(files.settingsJsonFile(displaySettingsFileName), DisplaySettings(), DisplaySettings.serializer())
    suspend fun saveDisplay(settings: DisplaySettings) = saveWith(files.settingsJsonFile(displaySettingsFileName), settings, DisplaySettings.serializer())
    suspend fun loadPlatform() = loadWith(files.settingsJsonFile(platformSettingsFileName), PlatformSettings(), PlatformSettings.serializer())
    suspend fun savePlatform(settings: PlatformSettings) = saveWith(files.settingsJsonFile(platformSettingsFileName), settings, PlatformSettings.serializer())
    suspend fun loadTheme() = loadWith(files.settingsJsonFile(themeFileName), ThemeState(), ThemeState.serializer())
    // Accounts, entitlements, input and integrations live in the private settings folder.
    suspend fun loadAccounts() = loadWith(files.accountsFile, AccountsSettings(), AccountsSettings.serializer())
    suspend fun saveAccounts(settings: AccountsSettings) = saveWith(files.accountsFile, settings, AccountsSettings.serializer())
    suspend fun loadEntitlements() = loadWith(files.entitlementsFile, EntitlementsSettings(), EntitlementsSettings.serializer())
    suspend fun saveEntitlements(settings: EntitlementsSettings) = saveWith(files.entitlementsFile, settings, EntitlementsSettings.serializer())
    suspend fun loadInput() = loadWith(files.inputFile, InputSettings(), InputSettings.serializer())
    suspend fun saveInput(settings: InputSettings) = saveWith(files.inputFile, settings, InputSettings.serializer())
    suspend fun loadIntegrations() = loadWith(files.integrationsFile, IntegrationsSettings(), IntegrationsSettings.serializer())
    suspend fun saveIntegrations(settings: IntegrationsSettings) = saveWith(files.integrationsFile, settings, IntegrationsSettings.serializer())

    /**
     * Removes the role lists from library.json once the artwork settings hold them. A file without
     * the list is left untouched.
     */
    private suspend fun dropSavedRoleLists() {
        mutex.withLock {
            try {
                val file = files.settingsJsonFile(librarySettingsFileName)
                // If library.json is missing, readString throws. That is caught below and only
                // logs a warning.
                val root = json.parseToJsonElement(file.readString()).jsonObject
                if (!root.containsKey(roleListField)) return@withLock
                val cleaned = JsonObject(root - roleListField)
                // This runs while the lock is held, so no saveWith of library.json can interleave
                // between the read above and this write.
                writeAtomically(file, json.encodeToString(JsonObject.serializer(), cleaned))
            } catch (e: Exception) {
                ClLog.warn(LogCategory.Storage, "JsonSettingsStore", "Failed to drop the saved role lists", e)
            }
        }
    }

    /** A settings file's bytes. Null when absent or when reading fails. */
    private suspend fun PlatformFile.readRaw(): ByteArray? = mutex.withLock {
        // Holding the lock means a read can't run in the middle of a save or cleanup write,
        // because those also write under this mutex.
        try {
            if (!exists()) {
                null
            } else {
                this.readBytes()
            }
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "JsonSettingsStore", "Failed to read $name", e)
            null
        }
    }

    private suspend fun savedTopScreen(file: PlatformFile): JsonObject? {
        // Returns null for a missing, blank or unparseable file, for a root that is not an object,
        // and when topScreen is missing or is not an object.
        val saved = file.readRaw()?.decodeToString()?.ifBlank { null } ?: return null
        return try {
            json.parseToJsonElement(saved).jsonObject["topScreen"] as? JsonObject
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes [text] to a scratch file, copies it over [file] and deletes the scratch file. Falls back
     * to writing [file] directly when the copy fails.
     */
    private suspend fun writeAtomically(file: PlatformFile, text: String) {
        val fileName = file.name
        // The scratch file sits in the target's own folder. For home.json it is home.json.tmp.
        val cacheDir = file.parent()!!
        val scratch = createChildFile("${fileName}.tmp", "application/json", cacheDir)
        scratch.writeString(text)
        try {
            scratch.copyTo(file)
            scratch.delete()
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "JsonSettingsStore", "Copy failed for ${file.name}, falling back to direct write", e)
            // On this path the scratch file is not deleted, and the text is written straight to
            // the target.
            file.writeString(text)
        }
    }

    /** Whether [file] holds data that [serializer] can't decode. */
    private suspend fun isUnreadable(file: PlatformFile, serializer: KSerializer<*>): Boolean =
        withContext(Dispatchers.IO) {
            // An absent or blank file counts as readable. Only text that fails to decode returns
            // true.
            val text = file.readRaw()?.decodeToString()?.ifBlank { null } ?: return@withContext false
            try {
                json.decodeFromString(serializer, text)
                false
            } catch (e: Exception) {
                true
            }
        }

    /**
     * Complete missing artwork slots for older settings. Role settings and old layout choices can describe artwork that the saved slot map does not contain yet.
     * Existing slots are never replaced, and files written by this version are left untouched.
     */
    suspend fun withSlots(
        settings: ArtworkSettings,
        persist: Boolean,
    ): ArtworkSettings {
        // Files already at schema 3 return at once, without reading home, appearance or library
        // settings.
        if (settings.schemaVersion >= 3) return settings
        // These loads go through loadWith and loadAppearance, so a corrupt home.json or
        // appearance.json is set aside here and defaults are used in its place.
        val home = loadHome()
        val appearance = loadAppearance()
        val screen = appearance.topScreen
        // Apply the role settings first. The missing slots depend on the effective roles.
        val withRolePriorities = settings.let {
            val rolePriority = loadLibraryDefaults().imageRolePriority
            // Both branches keep the saved role lists in library.json. Only withRoleChoices
            // removes them.
            if (rolePriority.computeOverrides().isEmpty()) it else it.withRolePriorities(rolePriority)
        }

        val folderPreview = home.folderPreview
        val folderGameBackgrounds = home.folderGameBackgrounds
        val showListArt = appearance.showListArt
        val backdropGameArt = home.backdropGameArt

        val migrated = if (withRolePriorities.schemaVersion >= 3) {
            withRolePriorities
        } else {
            // Collects the proposed slot picks in insertion order. Each proposal goes through
            // MediaSlotMigration.putIfAbsentAll before it is merged below.
            val additions = linkedMapOf<String, SlotPick>()
            fun grant(keys: List<String>, value: SlotPick) = MediaSlotMigration.putIfAbsentAll(additions, keys, value)

            // A disabled list art setting empties the row thumbnail slots.
            if (!showListArt) grant(MediaSlotMigration.rowThumbKeys, SlotPick.None)

            // getValue throws NoSuchElementException if slotByKey lacks an ArtScreen entry, so
            // every entry must be mapped. A screen with no art is skipped.
            for (screen in ArtScreen.entries) {
                val lead = withRolePriorities.artworkFor(screen)
                val type = lead.art ?: continue
                // Preserve only choices that differ from the slot default.
                if (type != defaultTypeFor(lead.tileShape)) {
                    grant(MediaSlotMigration.slotByKey.getValue(screen), SlotPick.Type(type))
                }
            }

            val preview = folderPreview
            // For example, FolderPreview.BoxArt proposes folder.list.rightImage = Type(BoxArt).
            // Video proposes nothing, and Off proposes an empty slot.
            when (preview) {
                FolderPreview.Video -> Unit
                FolderPreview.Screenshot -> grant(listOf("folder.list.rightImage"), SlotPick.Type(ImageType.Screenshot))
                FolderPreview.BoxArt -> grant(listOf("folder.list.rightImage"), SlotPick.Type(ImageType.BoxArt))
                FolderPreview.Fanart -> grant(listOf("folder.list.rightImage"), SlotPick.Type(ImageType.Fanart))
                FolderPreview.Off -> grant(listOf("folder.list.rightImage"), SlotPick.None)
            }

            // Disabled folder game backgrounds empty the highlight background slots.
            if (!folderGameBackgrounds) grant(MediaSlotMigration.highlightBackgroundKeys, SlotPick.None)
            // A disabled backdrop art setting empties the default backdrop picture.
            if (!backdropGameArt) grant(listOf("backdrop.default.picture"), SlotPick.None)

            // Wallpaper empties the top backdrop and GameArt shows Background art there. Any other
            // background adds no proposal.
            when (screen.background) {
                TopBackground.Wallpaper -> grant(listOf("top.default.backdrop"), SlotPick.None)
                TopBackground.GameArt -> grant(listOf("top.default.backdrop"), SlotPick.Type(ImageType.Background))
                else -> Unit
            }

            // Only saved image centrepieces need grants. Non-image modes ignore slot choice.
            val target = when (screen.centrepiece) {
                TopCentrepiece.Banner -> ImageType.Banner
                TopCentrepiece.BoxArt -> ImageType.BoxArt
                else -> null
            }
            // Image choices were exposed through the old top-screen centrepiece enum.
            // Preserve the same art on the corresponding slot.
            if (target != null) grant(listOf("top.default.centrepiece"), SlotPick.Type(target))

            var result = withRolePriorities
            for ((key, value) in additions) {
                // Existing slots are never replaced. If top.default.backdrop is already saved, the
                // Wallpaper grant for it is ignored.
                if (key !in result.slots) result = result.withSlot(key, value)
            }
            result.copy(schemaVersion = 3)
        }

        // This is true when any of the three files holds text its serializer can't decode. An
        // absent file does not count.
        val loaded = listOf(
            isUnreadable(files.settingsJsonFile(homeSettingsFileName), HomeSettings.serializer()),
            isUnreadable(files.settingsJsonFile(appearanceSettingsFileName), AppearanceSettings.serializer()),
            isUnreadable(files.settingsJsonFile(librarySettingsFileName), LibrarySettings.serializer()),
        ).any { it }

        // Nothing is saved while a settings file is unreadable.
        if (loaded) return migrated

        // Carry the legacy centrepiece choice over to the centrepiece mode.
        val relocated = screen.copy(centrepieceMode = when {
            screen.centrepieceMode != TopCentrepieceMode.Art -> screen.centrepieceMode
            screen.centrepiece == TopCentrepiece.Title -> TopCentrepieceMode.Title
            screen.centrepiece == TopCentrepiece.None -> TopCentrepieceMode.None
            else -> TopCentrepieceMode.Art
        })

        // The appearance written here is the one returned by loadAppearance, so its
        // followMyColors, background and vignette adjustments are persisted along with the new
        // mode.
        if (relocated != screen) saveWith(files.settingsJsonFile(appearanceSettingsFileName), appearance.copy(topScreen = relocated), AppearanceSettings.serializer())
        // The artwork file is written when the caller asks for it (a legacy import that found a
        // file), when any slot was granted or when the schema version moved on. A file already at
        // schema 3 whose slots did not change is not rewritten here.
        return if (persist || migrated.slots != settings.slots || migrated.schemaVersion != settings.schemaVersion) migrated.also { saveArtwork(it) } else migrated
    }

    /**
     * Drops retired slots and imports slots saved under their old keys.
     */
    private suspend fun dropRetiredSlots(settings: ArtworkSettings): ArtworkSettings {
        // When no hero key is present, the same instance flows through, so the identity check
        // below can detect that nothing changed.
        val withoutHero = if (settings.slots.keys.none {
                it in ArtworkSettings.heroKeys
            }) {
            settings
        } else {
            val slots = settings.slots.toMutableMap()
            slots.keys.removeAll(ArtworkSettings.heroKeys)
            settings.copy(slots = slots.toMap())
        }

        // Import slots saved under their old keys. A set target keeps a newer user choice, and an
        // invalid value stays under its old key.
        val mapped = let {
            val slots = withoutHero.slots
            // Keeps only the aliases whose old key is actually saved. With none, withoutHero
            // passes on unchanged.
            val list = ArtworkSettings.slotAliases.filterKeys { slots.containsKey(it) }
            if (list.isEmpty()) withoutHero
            else {
                val mutableSlots = slots.toMutableMap()
                list.forEach { (old, new) ->
                    val value = slots.getValue(old)
                    // Only "none" or an exact ImageType name is moved. For example, old key →
                    // "BoxArt" with no new key saved moves the value to the new key. If the new
                    // key is already saved, the old entry is dropped and the newer value wins.
                    if (value == "none" || ImageType.entries.any { it.name == value }) {
                        if (new !in mutableSlots) mutableSlots[new] = value
                        mutableSlots.remove(old)
                    }
                }
                // Returning withoutHero when the map is unchanged keeps the instance identity that
                // the save check relies on.
                if (mutableSlots == slots) withoutHero else withoutHero.copy(slots = mutableSlots)
            }
        }

        // Persist only when something changed.
        if (mapped !== settings) {
            // This save happens before withSlots, which may write artwork.json again if it grants
            // slots.
            saveArtwork(mapped)
        }
        return mapped
    }

    companion object {
        private const val screenSettingsFileName = "screen.json"
        private const val librarySettingsFileName = "library.json"
        private const val homeSettingsFileName = "home.json"
        private const val appearanceSettingsFileName = "appearance.json"
        private const val artworkSettingsFileName = "artwork.json"
        private const val audioSettingsFileName = "audio.json"
        private const val controlsSettingsFileName = "controls.json"
        private const val systemSettingsFileName = "system.json"
        private const val displaySettingsFileName = "display.json"
        private const val platformSettingsFileName = "platform.json"
        private const val themeFileName = "theme.json"
        /**
         * The top-level library.json key that dropSavedRoleLists removes once the role choices
         * live in the artwork settings.
         */
        private const val roleListField = "imageRolePriority"
    }
}
