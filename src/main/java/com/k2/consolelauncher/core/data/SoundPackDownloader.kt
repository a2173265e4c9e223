/*
 * Installs sound packs by downloading each cue file from the catalog into the pack's folder, then
 * writing a manifest that keeps only cues whose file arrived. install validates the id, skips
 * packs whose stored manifest already has valid cues, refreshes the catalog and looks up the
 * entry. downloadFile rechecks each name against the catalog and the folder, hands the transfer to
 * PackFileDownloader, then applies the size cap. A written manifest bumps the store's installed
 * counter.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.sounds.SoundPackInstaller
import com.k2.consolelauncher.core.domain.sounds.SoundPackManifest
import com.k2.consolelauncher.core.domain.sounds.SoundPackStore
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.themes.data.SoundPackEntry
import com.k2.consolelauncher.themes.data.SoundPackRepository

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import io.github.vinceglb.filekit.PlatformFile
import io.ktor.client.HttpClient
import com.k2.consolelauncher.core.model.LogCategory
import kotlinx.coroutines.flow.StateFlow

private const val TAG = "SoundPackDownloader"

// Downloaded sound files larger than this are discarded.
private const val MAX_FILE_BYTES = 2_097_152L

class SoundPackDownloader(
    private val httpClient: HttpClient,
    private val store: SoundPackStore,
    private val catalog: SoundPackRepository,
) : SoundPackInstaller {

    override val available: StateFlow<List<SoundPackEntry>> = catalog.packsSettings

    override suspend fun refresh() {
        catalog.refreshCatalog()
    }

    override suspend fun install(id: String, onProgress: ((Float) -> Unit)?): Boolean {
        val packId = id.trim()
        // A blank or "default" id counts as installed without any download, and progress is
        // reported as complete.
        if (packId.isEmpty() || packId == "default") {
            onProgress?.invoke(1f)
            return true
        }
        if (!SoundPackManifest.isSafeId(packId)) return false
        // Already on device? Nothing to do.
        if (store.readManifest(packId)?.validCues()?.isNotEmpty() == true) return true

        // Refresh the catalog before looking the pack up.
        catalog.refreshCatalog()
        val entry = catalog.findPack(packId) ?: return false
        val dir = store.packDir(packId)?.apply { mkdirs() } ?: return false

        return withContext(Dispatchers.IO) {
            val files = entry.cues.values.toList()
            // Per-file failures are tolerated; only cues no file was downloaded for
            // get dropped from the installed manifest.
            val haveFile = LinkedHashSet<String>()
            files.forEachIndexed { i, file ->
                onProgress?.invoke(i / (files.size + 1f))
                if (downloadFile(entry, file, dir)) haveFile += file
            }
            // Several cues may share one file name, so one successful download keeps every cue
            // that maps to it.
            val cues = entry.cues.filterValues { it in haveFile }
            // No file means no usable cue, so the install fails and no manifest is written.
            if (cues.isEmpty()) return@withContext false
            val manifest =
                SoundPackManifest(id = entry.id, name = entry.name, cues = cues)
            val packDir = store.packDir(entry.id)?.apply { mkdirs() }
            if (packDir != null) {
                // Write to a temporary file first, then move it over pack.json.
                val part = File(packDir, ".pack.json.part")
                part.writeText(Json.encodeToString(SoundPackManifest.serializer(), manifest))
                // REPLACE_EXISTING lets a reinstall overwrite an existing pack.json.
                Files.move(part.toPath(), File(packDir, "pack.json").toPath(), StandardCopyOption.REPLACE_EXISTING)
                store.installedMutable.value = store.installedMutable.value + 1
            }
            onProgress?.invoke(1f)
            true
        }
    }

    private suspend fun downloadFile(entry: SoundPackEntry, file: String, dir: File): Boolean {
        // The name is checked against a fresh lookup by pack id, not only against the entry passed
        // in.
        val safe = catalog.findPack(entry.id)?.cues?.values?.contains(file) == true
        if (!safe) return false // never turn catalog junk into a URL
        val saved = File(dir, file)
        if (!isInsideDir(dir, saved)) {
            ClLog.warn(LogCategory.Audio, TAG, "download: '$file' of '${entry.id}' is outside the pack folder, skipped")
            return false
        }
        val downloaded = PackFileDownloader.download(
            client = httpClient,
            url = "${catalog.soundBaseUrl}${entry.id}/$file",
            dir = PlatformFile(dir),
            name = file,
            tag = TAG,
        )
        if (downloaded == null) return false
        if (saved.length() > MAX_FILE_BYTES) {
            ClLog.warn(LogCategory.Audio, TAG, "download: '$file' of '${entry.id}' is over the size limit, dropped")
            saved.delete()
            return false
        }
        return true
    }

    private fun isInsideDir(dir: File, target: File): Boolean {
        val base = dir.canonicalFile.toPath()
        val resolved = target.canonicalFile.toPath()
        // Canonical paths resolve ".." and symlinks, so a name like "../x" resolves outside the
        // folder and is rejected. The folder itself is rejected too.
        return resolved != base && resolved.startsWith(base)
    }
}
