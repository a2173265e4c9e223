package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.SfxCue
import java.io.File
import java.nio.file.Files
import java.nio.file.LinkOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Resolves each [SfxCue] to its custom clip and its active pack clip. A clip is a file path
 * plus its modification time; a cue with neither falls back to its default sound.
 */
class SoundLibrary(
    private val customStore: CustomSoundStore,
    private val packStore: SoundPackStore,
    private val audioSettings: AudioSettingsGateway,
) : CueSoundSource {

    // Re-resolve whenever a custom file changes, a pack is installed/removed, or the
    // selected sound set changes.
    val changes: Flow<Unit> = combine(
        customStore.revisions,
        packStore.installed,
        audioSettings.observeAudio().map { it.soundSet }.distinctUntilChanged(),
    ) { _, _, _ -> }

    override fun pack(): Flow<Unit> = changes

    /**
     * The per-cue breakdown: where each sound currently comes from
     * (a custom clip wins over a pack clip, which wins over the default) and, for pack
     * sounds, the applied pack's name. Re-emits whenever the overrides change.
     */
    val cueSounds: Flow<List<CueSound>> = changes.map {
        // Reads the settings value at emission time rather than the combined value, so the
        // breakdown uses whatever sound set is current when this runs.
        SfxCue.entries.map { cue ->
            when {
                // Precedence: a custom file wins even when the pack also maps this cue.
                findCustomFile(cue) != null -> CueSound(cue, SoundSource.Custom)
                // The manifest is read again here, so a pack whose manifest disappears between the
                // two reads reports a null name.
                findPackFile(cue) != null -> CueSound(
                    cue,
                    SoundSource.Pack,
                    packStore.readManifest(audioSettings.observeAudio().value.soundSet)?.name,
                )
                else -> CueSound(cue, SoundSource.Default)
            }
        }
    }

    /**
     * Always two entries in fixed order, custom then pack; either may be null when that source has
     * no clip.
     */
    override fun soundsFor(cue: SfxCue): List<SoundSample.Stored?> {
        // The modification time travels with the path, so a rewritten file at the same path yields
        // a different sample.
        val custom = findCustomFile(cue)
        return listOf(
            custom?.let { SoundSample.Stored(it.path, it.lastModified()) },
            findPackFile(cue)?.let { SoundSample.Stored(it.path, it.lastModified()) },
        )
    }

    /**
     * When several files map to the same cue, the most recently modified one is used; a missing
     * custom directory means no custom clip.
     */
    private fun findCustomFile(cue: SfxCue): File? {
        val dir = customStore.getCustomDir() ?: return null
        return CustomSoundStore.listCueFiles(dir)
            .groupBy({ it.first }, { it.second })
            .mapValues { (_, files) -> files.maxBy { it.lastModified() } }[cue]
    }

    /** The active pack's clip for [cue], or null when there's no active pack / override. */
    private fun findPackFile(cue: SfxCue): File? {
        // The selected sound set is used as a pack id; a set with no readable manifest, such as
        // the reserved default id, yields no pack clip.
        val manifest = packStore.readManifest(audioSettings.observeAudio().value.soundSet) ?: return null
        return packDirClip(manifest.id, cue)
    }

    /** The clip that pack [packId] maps [cue] to, if it is a regular file (links not followed). */
    private fun packDirClip(packId: String, cue: SfxCue): File? {
        // Both the directory and the manifest must resolve for the pack id, otherwise the cue has
        // no pack clip.
        val dir = packStore.packDir(packId) ?: return null
        val manifest = packStore.readManifest(packId) ?: return null
        val name = manifest.validCues()[cue] ?: return null
        val file = File(dir, name)
        // A symlink, directory or missing file is rejected, so a link inside the pack cannot point
        // elsewhere.
        return file.takeIf { Files.isRegularFile(it.toPath(), LinkOption.NOFOLLOW_LINKS) }
    }
}
