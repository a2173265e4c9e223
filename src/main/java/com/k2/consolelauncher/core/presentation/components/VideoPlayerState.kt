/*
 * Runs one video's playback: a start delay gates creation of a main-looper ExoPlayer, which is
 * then published through a Compose state. startDelay must finish before createPlayer does
 * anything. The player registers under its identity hash in audioPlayerRegistry and updates that
 * entry as its tracks change. pause and resume launch on the shared main-thread scope and do
 * nothing until a player exists.
 */
package com.k2.consolelauncher.core.presentation.components

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.k2.consolelauncher.core.domain.audioPlayerRegistry
import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.model.ClLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.name

class VideoPlayerState(
    private val context: Context,
    private val file: PlatformFile,
    private val options: VideoOptions,
    startResumed: Boolean = true,
) {
    /**
     * Identity hash of the current player, used as its audioPlayerRegistry key; stays 0 until
     * createPlayer runs.
     */
    var playerId = 0

    /**
     * SupervisorJob keeps one failed pause or resume launch from cancelling the scope for later
     * launches.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val mediaItem = MediaItem.fromUri(file.getUri())
    val delayState = mutableStateOf(DelayState.Waiting)

    @Volatile
    var volume: Float = options.volume

    @Volatile
    var isResumed: Boolean = startResumed

    internal val playerState = mutableStateOf<ExoPlayer?>(null)

    fun getPlayer(): ExoPlayer? {
        return playerState.value
    }

    /**
     * Returns silently if a player already exists or the delay hasn't completed, so repeated calls
     * build at most one player.
     */
    suspend fun createPlayer() {
        if (getPlayer() != null) return
        if (delayState.value != DelayState.Completed) return

        ClLog.debug(
            LogCategory.Ui,
            "VideoPlayerState",
            "Creating ExoPlayer for ${file.name}",
            null
        )

        val player = ExoPlayer.Builder(context)
            .setLooper(Looper.getMainLooper())
            .build()

        playerId = System.identityHashCode(player)
        audioPlayerRegistry.register(playerId, 1)

        // Added before prepare, so the first track update already reaches it.
        player.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                // Only a player with a selected audio track stays registered.
                if (tracks.isTypeSelected(C.TRACK_TYPE_AUDIO)) {
                    audioPlayerRegistry.register(playerId, 1)
                } else {
                    audioPlayerRegistry.unregister(playerId)
                }
            }
        })

        onMain(player) {
            it.apply {
                setMediaItem(mediaItem)
                // Qualified because inside apply the bare name refers to the player's own volume.
                volume = this@VideoPlayerState.volume
                // The loop flag sets the repeat mode; each finished pass is reported to onLoopComplete.
                repeatMode = if (options.loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                options.onLoopComplete?.let { addListener(VideoPlayerCallback(it)) }
                // With startResumed false the player is prepared but stays paused until resume.
                playWhenReady = isResumed
                prepare()
            }
        }
        // Published after configuration, so pause and resume launched earlier find null and do
        // nothing.
        playerState.value = player
    }

    suspend fun startDelay() {
        // A second call, or one after cancellation, returns at once.
        if (delayState.value != DelayState.Waiting) return
        delayState.value = DelayState.InProgress

        ClLog.debug(
            LogCategory.Ui,
            "VideoPlayerState",
            "Starting delay for ${file.name}",
            null
        )

        try {
            delay(options.startDelay)
            delayState.value = DelayState.Completed
            ClLog.debug(
                LogCategory.Ui,
                "VideoPlayerState",
                "Delay completed for ${file.name}",
                null
            )
        } catch (e: CancellationException) {
            delayState.value = DelayState.Cancelled
            ClLog.debug(
                LogCategory.Ui,
                "VideoPlayerState",
                "Delay canceled for ${file.name}",
                null
            )
            // Rethrown so the calling coroutine still ends as cancelled.
            throw e
        }
    }

    fun pause() {
        scope.launch {
            val player = getPlayer() ?: return@launch
            onMain(player) { it.pause() }
        }
    }

    fun resume() {
        scope.launch {
            val player = getPlayer() ?: return@launch
            onMain(player) {
                // Reapplies the stored volume, which may have changed since the player was built.
                it.volume = volume
                it.play()
            }
        }
    }

    internal suspend fun onMain(player: ExoPlayer, block: (ExoPlayer) -> Unit) {
        // Main.immediate runs block in place when already on the main thread and otherwise
        // dispatches to it.
        withContext(Dispatchers.Main.immediate) { block(player) }
    }
}
