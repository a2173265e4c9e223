/*
 * Plays looping background music for the launcher and decides when it may be heard. The first init
 * block picks the source, which is the user's music file when it exists or the bundled opening
 * track, and applies the saved volume. The second init block starts collectors on the main thread
 * for volume, audibility, external media and display activity. Each collector writes one field of
 * the MusicGate and then calls update, and the gate runs the start or pause action. The gate stays
 * disabled until MusicRelease fires, after the startup wallpaper has been checked for a video with
 * audio.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import android.media.MediaPlayer
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.AudibleState
import com.k2.consolelauncher.core.domain.MusicRelease
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.audioPlayerRegistry
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import io.github.vinceglb.filekit.absolutePath
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.extension
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class Audio(
    private val context: Context,
    private val backgroundManager: BackgroundManager,
    private val settingsRepository: SettingsRepository,
    private val displayTracker: ActiveDisplayTracker,
    audibleState: AudibleState,
    private val externalMedia: ExternalMediaMonitor,
    private val videoAudioProbe: VideoAudioProbe,
) {
    /**
     * SupervisorJob keeps one failed collector from cancelling the others, and Main.immediate runs
     * work at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Each gate action changes playback and the registry entry together, so the registry follows
     * whether the player is running.
     */
    private val musicGate = MusicGate(
        startAction = { mediaPlayer.start(); audioPlayerRegistry.register(Int.MIN_VALUE, 0) },
        pauseAction = { mediaPlayer.pause(); audioPlayerRegistry.unregister(Int.MIN_VALUE) },
    )

    /**
     * Once the music is released, the gate is enabled.
     */
    private val musicRelease = MusicRelease(onRelease = { musicGate.enabled = true; musicGate.update() })

    /**
     * MediaPlayer.create returns null on failure, so a bare player with zero volume is used
     * instead.
     */
    internal var mediaPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.opening)
        ?: MediaPlayer().also { it.setVolume(0f, 0f) }

    init {
        backgroundManager.musicFileState.value?.let { target ->
            if (target.exists()) {
                try {
                    // create() returns an already prepared player, so reset is needed before
                    // setDataSource will accept a new path.
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(target.absolutePath())
                    mediaPlayer.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The failed player is released before being replaced so its native resources
                    // are freed.
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer.create(context, R.raw.opening)
                        ?: MediaPlayer().also { it.setVolume(0f, 0f) }
                    NotificationManager.showError(context.getString(R.string.unable_set_background), NotificationDuration.Normal)
                }
            }
        }
        // Looping is set here so it applies to whichever player the init block ended up with.
        mediaPlayer.isLooping = true
        // Start and pause once while registered as the launcher's own player.
        audioPlayerRegistry.register(Int.MIN_VALUE, 0)
        mediaPlayer.start(); mediaPlayer.pause()
        audioPlayerRegistry.unregister(Int.MIN_VALUE)
        // The gate starts disabled and is updated before the volume is applied, so music plays
        // only once the gate's conditions allow it.
        musicGate.enabled = false
        musicGate.update()
        setMusicVolume(settingsRepository.audioFlow.value.musicVolume)
    }

    @Synchronized
    fun setDisplayActive(active: Boolean) { musicGate.visible = active; musicGate.update() }

    init {
        scope.launch {
            settingsRepository.audioFlow.map { it.musicVolume }.distinctUntilChanged().collect { setMusicVolume(it) }
        }
        scope.launch { audibleState.audible.collect { musicGate.focused = it; musicGate.update() } }
        scope.launch { externalMedia.yieldFlow.collect { musicGate.blocked = it; musicGate.update() } }
        scope.launch {
            // Wait up to two seconds for the startup wallpaper to be loaded.
            withTimeoutOrNull(2000L) {
                // first { it } suspends until the flag turns true; on timeout the block returns
                // null and the check runs anyway.
                backgroundManager.screenWallpaperLoaded.getValue(ScreenWallpaperTarget.Startup).first { it }
            }
            val path = backgroundManager.slotFlow(ScreenWallpaperTarget.Startup.findSlot()).value
                ?.takeIf { it.extension.lowercase(Locale.ROOT) in FileType.VIDEO.extensions }
            musicRelease.decide(path != null) { videoAudioProbe.hasAudio(path!!.absolutePath(), path) }
        }

        scope.launch {
            displayTracker.displayStatesFlow
                .map { states ->
                    // Active when at least one display is tracked and none is paused.
                    states.isNotEmpty() && states.values.all {
                        it != DisplayActivityState.Paused
                    }
                }
                .distinctUntilChanged()
                .collect { setDisplayActive(it) }
        }
    }

    fun setMusicVolume(volume: Float) {
        mediaPlayer.setVolume(volume, volume)
        // The volume is also stored on the gate and the gate is re-evaluated, so a volume change
        // can start or pause playback.
        musicGate.volume = volume; musicGate.update()
    }

    companion object
}
