package com.k2.consolelauncher.core.domain.sounds

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Access to the sound packs on disk.
 *
 * Directory layout:
 *  - `<soundsDir>/packs/<id>/`  one directory per pack, holding its `pack.json`.
 */
class SoundPackStore(soundsDir: File) {

    /**
     * Starts at zero; the sound pack downloader bumps it after each install.
     */
    internal val installedMutable: MutableStateFlow<Int> = MutableStateFlow(0)

    /** Read-only view of [installedMutable]. */
    val installed: StateFlow<Int> = installedMutable

    /**
     * A blank soundsDir path yields no packs dir, so every lookup returns null instead of
     * resolving relative to the working directory.
     */
    val packsDir: File? = soundsDir.path.takeIf { it.isNotBlank() }?.let { File(it, "packs") }

    // --- Queries -------------------------------------------------------------------

    /** The directory of pack [id], or null when there is no packs dir or [id] is not a safe name. */
    fun packDir(id: String): File? {
        val packsDir = this.packsDir ?: return null
        // Rejecting unsafe ids keeps the result a direct child of packsDir.
        if (!SoundPackManifest.isSafeId(id)) return null
        return File(packsDir, id)
    }

    /** The pack's parsed `pack.json`, or null when it is missing, unreadable or names another id. */
    fun readManifest(id: String): SoundPackManifest? {
        val dir = packDir(id) ?: return null
        val jsonFile = File(dir, "pack.json")
        if (!jsonFile.isFile) return null
        // Any parse or read failure becomes null rather than propagating.
        val manifest = runCatching { SoundPackManifest.parse(jsonFile.readText()) }
            .getOrNull() ?: return null
        // A manifest whose id differs from its directory name is treated as absent.
        return manifest.takeIf { it.id == id }
    }

    companion object
}
