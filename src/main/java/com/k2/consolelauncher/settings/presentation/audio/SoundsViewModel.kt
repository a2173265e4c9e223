package com.k2.consolelauncher.settings.presentation.audio

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.sounds.CustomSoundStore
import com.k2.consolelauncher.core.domain.sounds.SoundFileProblem
import com.k2.consolelauncher.core.domain.sounds.SoundImport
import com.k2.consolelauncher.core.domain.sounds.SoundLibrary
import com.k2.consolelauncher.core.domain.sounds.SoundPackInstaller
import com.k2.consolelauncher.core.domain.sounds.SoundPackStore
import com.k2.consolelauncher.core.domain.sounds.SoundSource
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The per-cue sound picker. It reads the cue sounds from [SoundLibrary] and replaces or removes a
 * cue's file in the custom-sound directory of [CustomSoundStore].
 *
 * **Sound sets.** The sounds the launcher acts on are a named *sound set*: the built-in defaults or
 * a pack. The defaults or an already installed pack become active at once; any other pack is
 * installed first and becomes active only if the install succeeds. While it installs, the UI
 * reflects [pendingState].
 */
class SoundsViewModel(
    library: SoundLibrary,
    private val customSounds: CustomSoundStore,
    private val packStore: SoundPackStore,
    private val soundPackInstaller: SoundPackInstaller,
    private val audioSettings: AudioSettingsGateway,
    private val soundEffects: SoundEffects,
    private val soundFiles: SoundFileSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    companion object {
        const val DEFAULT_SOUND_SET = "default"
    }

    /** Transient pending/message state that isn't part of the settings or filesystem flow. */
    data class Pending(
        val installing: String? = null,
        val message: SoundsMessage? = null,
    )

    /**
     * Held apart from settings and files so install progress and messages can change without
     * touching either.
     */
    private val pendingState = MutableStateFlow(Pending())

    /**
     * UI model assembled on [dispatcher] from the cue sounds, the available packs, the audio
     * settings and the pending state.
     */
    val uiState: StateFlow<SoundsUiState> = combine(
        library.cueSounds,
        soundPackInstaller.available,
        audioSettings.observeAudio(),
        pendingState,
    ) { cueSounds, packs, settings, pending ->
        val installedManifests = packStore.packsDir
            ?.listFiles()
            .orEmpty()
            .filter { it.isDirectory }
            .mapNotNull { packStore.readManifest(it.name) }
            .sortedBy { it.id }
        val installedById = installedManifests.associateBy { it.id }
        /**
         * Union of installed and installable pack ids, each listed once and sorted, so a pack that
         * is both installed and offered appears a single time.
         */
        val knownIds = (installedById.keys + packs.map { it.id }).distinct().sorted()
        /**
         * The default set always comes first and always counts as installed; packs follow in id
         * order.
         */
        val sets = listOf(SoundSetOption(DEFAULT_SOUND_SET, null, true)) +
            knownIds.map { id ->
                SoundSetOption(id, installedById[id]?.name ?: packs.find { it.id == id }?.name, id in installedById)
            }
        /**
         * setName is null for the default set or for a set without a readable manifest.
         */
        SoundsUiState(
            setId = settings.soundSet,
            setName = installedById[settings.soundSet]?.name,
            sets = sets,
            cues = cueSounds.map { CueRow(it.cue, it.source, it.packName) },
            installing = pending.installing,
            message = pending.message,
        )
    }
        .flowOn(dispatcher)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SoundsUiState(cues = SfxCue.entries.map { CueRow(it, SoundSource.Default) }),
        )

    /**
     * Ask the installer to refresh its list of available packs once, when the view model is
     * created.
     */
    init {
        viewModelScope.launch(dispatcher) {
            soundPackInstaller.refresh()
        }
    }

    /**
     * Import a user-chosen file as the custom sound for [cue]. A file that cannot be opened counts
     * as a failed import.
     */
    fun chooseFile(cue: SfxCue, uri: Uri) {
        viewModelScope.launch(dispatcher) {
            // Clear any earlier message first so a stale one is not shown while this import runs.
            pendingState.update { it.copy(message = null) }
            // An exception while opening the file is folded into the null path below, so it ends
            // up as SoundImport.Failed rather than escaping the coroutine.
            val input = try {
                soundFiles.openStream(uri)
            } catch (e: Exception) {
                null
            }
            // use closes the stream after the import, whether the import returns or throws.
            val result = try {
                input?.use {
                    customSounds.importSound(cue, soundFiles.displayName(uri).orEmpty(), it)
                }
            } catch (e: IOException) {
                null
            } ?: SoundImport.Failed
            pendingState.update { pending ->
                pending.copy(
                    message = when (result) {
                        is SoundImport.Rejected -> when (result.problem) {
                            SoundFileProblem.Format -> SoundsMessage.Format
                            SoundFileProblem.TooLarge -> SoundsMessage.TooLarge
                            SoundFileProblem.TooLong -> SoundsMessage.TooLong
                            SoundFileProblem.Unreadable -> SoundsMessage.Unreadable
                        }
                        is SoundImport.Failed -> SoundsMessage.AddFailed
                        else -> null
                    },
                )
            }
        }
    }

    /** Play [cue] as it sounds now, so the user hears the current choice. */
    fun preview(cue: SfxCue) {
        soundEffects.play(cue = cue, volume = 1f)
    }

    fun clearMessage() {
        pendingState.update { it.copy(message = null) }
    }

    /** Remove a cue's custom files; signals a change only if a file was deleted. */
    fun reset(cue: SfxCue) {
        viewModelScope.launch(dispatcher) {
            // With no custom-sound directory there is nothing to delete and no change to signal.
            val dir = customSounds.getCustomDir() ?: return@launch
            val removed = CustomSoundStore.listCueFiles(dir)
                .filter { (fileCue, _) -> fileCue == cue }
                .count { (_, file) -> file.delete() }
            if (removed > 0) customSounds.signalChanged()
        }
    }

    /**
     * Remove every cue's custom file in one pass, then signal a change once. A no-op when no file
     * was deleted.
     */
    fun resetAll() {
        viewModelScope.launch(dispatcher) {
            val dir = customSounds.getCustomDir() ?: return@launch
            // Deletes every cue's file before signalling, so listeners see one change instead of
            // one per file.
            val removed = CustomSoundStore.listCueFiles(dir).count { (_, file) -> file.delete() }
            if (removed > 0) customSounds.signalChanged()
        }
    }

    /**
     * Activate a sound set. The built-in [DEFAULT_SOUND_SET] or an already installed pack is activated
     * at once. Any other set is installed first; it is written to settings only if the install
     * succeeds, otherwise [SoundsMessage.InstallFailed] is shown and the current set stays.
     */
    fun setSoundSet(soundSet: String) {
        viewModelScope.launch(dispatcher) {
            // A manifest that reads back means the pack is already on disk, so it is activated
            // with no install step and no pending state.
            if (soundSet == DEFAULT_SOUND_SET || packStore.readManifest(soundSet) != null) {
                activate(soundSet)
                return@launch
            }
            // This replaces the whole Pending, so any message still shown is dropped while the
            // install runs.
            pendingState.update { Pending(installing = soundSet) }
            val installed = soundPackInstaller.install(soundSet, null)
            pendingState.update {
                it.copy(installing = null, message = if (installed) null else SoundsMessage.InstallFailed)
            }
            // Settings change only after a successful install, so a failed install leaves the
            // current set active.
            if (installed) activate(soundSet)
        }
    }

    private fun activate(soundSet: String) {
        audioSettings.updateAudio { it.copy(soundSet = soundSet) }
    }
}
