/*
 * Merges audio volumes, custom music info, which wallpaper media exist, banner backgrounds and the
 * game-pause state into one AudioUiState stream, then derives from it the set of settings that are
 * available. The volume setters write through the audio gateway, and new values come back into
 * state through observeAudio. A running game can only be closed while state reports music paused
 * by it, and a failed close is kept in closeOutcome and shown as closeProblem. Both flows start
 * eagerly, so state.value is already current when the handlers read it.
 */
package com.k2.consolelauncher.settings.presentation.audio

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.model.BannerViewType
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway
import com.k2.consolelauncher.settings.domain.WallpaperMediaGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AudioViewModel(
    private val audioSettings: AudioSettingsGateway,
    private val generalMenu: GeneralMenuGateway,
    private val wallpaperMedia: WallpaperMediaGateway,
    private val appearance: AppearanceSettingsRepository,
) : ViewModel() {

    /**
     * Holds only a CouldNotClose result; a successful or other outcome sets it back to null.
     */
    private val closeOutcome = MutableStateFlow<CloseOutcome.CouldNotClose?>(null)

    /**
     * Grouping the wallpaper flows into a pair and the pause flows into a triple keeps the outer
     * combine at five inputs.
     */
    val state: StateFlow<AudioUiState> = combine(
        audioSettings.observeAudio(),
        generalMenu.customMusicInfo,
        combine(wallpaperMedia.videoMedia(), wallpaperMedia.imageMedia()) { video, image ->
            video to image
        },
        appearance.observePreview(),
        combine(
            generalMenu.externalMediaState,
            generalMenu.runningGames,
            closeOutcome,
        ) { hasPausedByGame, running, close ->
            Triple(hasPausedByGame, running.firstOrNull(), close)
        },
    ) { audio, customMusic, media, appearance, (pausedByGame, runningGame, closeResult) ->
        val (video, image) = media
        // Each media volume is null when its media is absent, e.g. with no video wallpaper
        // videoWallpaper is null, whatever the stored volume.
        AudioUiState(
            musicVolume = audio.musicVolume,
            soundEffectsVolume = audio.soundEffectsVolume,
            customMusicName = customMusic.name,
            hasCustomMusic = customMusic.exists,
            media = MediaVolumes(
                videoWallpaper = audio.videoBackgroundVolume
                    .takeIf { video },
                gameArt = audio.shortcutBannerVolume
                    .takeIf {
                        // The banner volume is kept if at least one of the four screens uses a
                        // banner background other than None; e.g. only folders set gives a count
                        // of 1, so it is kept.
                        listOf(
                            appearance.bannerBackgrounds.mainScreen,
                            appearance.bannerBackgrounds.appDrawer,
                            appearance.bannerBackgrounds.folders,
                            appearance.bannerBackgrounds.infoScreen,
                        ).count { it != BannerViewType.None } > 0
                    },
                startup = audio.startupMediaVolume.takeIf { image },
            ),
            musicPausedByOtherApp = pausedByGame,
            pausedByRunningGame = runningGame.takeIf { pausedByGame },
            closeProblem = closeResult.takeIf { pausedByGame && runningGame != null },
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AudioUiState())

    val availability: StateFlow<Set<SettingAvailability>> = state
        .map { uiState ->
            buildSet {
                addAll(uiState.media.toAvailabilities())
                // Custom music is offered only while a selected file exists, so removing it drops
                // this entry on the next emission.
                if (uiState.hasCustomMusic) {
                    add(SettingAvailability.CustomMusic)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    fun onCloseRunningGame() {
        // Does nothing unless music is paused and a running game is known.
        val running = state.value.pausedByRunningGame ?: return
        viewModelScope.launch {
            val outcome = generalMenu.closeRunningGame(running.gameId.value)
            // Cast turns every non-failure outcome into null, clearing an earlier problem.
            closeOutcome.value = outcome as? CloseOutcome.CouldNotClose
        }
    }

    fun onCustomMusicSelected(uri: Uri) {
        viewModelScope.launch {
            generalMenu.selectCustomMusic(uri)
        }
    }

    fun onRemoveCustomMusic() {
        viewModelScope.launch {
            generalMenu.resetDisplay()
        }
    }

    /**
     * Setters run synchronously without a coroutine; the UI sees the change only after
     * observeAudio emits.
     */
    fun setMusicVolume(volume: Float) = audioSettings.updateAudio { it.copy(musicVolume = volume) }

    fun setSfxVolume(volume: Float) = audioSettings.updateAudio { it.copy(soundEffectsVolume = volume) }

    fun setVideoWallpaperVolume(volume: Float) = audioSettings.updateAudio { it.copy(videoBackgroundVolume = volume) }

    fun setBannerVolume(volume: Float) = audioSettings.updateAudio { it.copy(shortcutBannerVolume = volume) }

    fun setStartupVolume(volume: Float) = audioSettings.updateAudio { it.copy(startupMediaVolume = volume) }
}
