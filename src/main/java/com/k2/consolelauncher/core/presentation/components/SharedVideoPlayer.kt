/*
 * Holds one muted, looping ExoPlayer per composition and exposes it, along with a first-frame
 * flag, as Compose state. setSource builds the player on first use and reuses it afterwards. stop
 * empties the player but keeps it, and release drops it so the next setSource builds a new one.
 * render draws whichever player is current, and rememberSharedVideoPlayer ties release to leaving
 * composition.
 */
package com.k2.consolelauncher.core.presentation.components

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.ContentFrame
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import java.io.File

@Stable
class SharedVideoPlayer(
    private val context: Context
) : VideoSink {
    var player by mutableStateOf<ExoPlayer?>(null)
        private set
    var frameReady by mutableStateOf(false)
        private set

    override fun setSource(path: String) {
        // Only the first call, or the first call after release, builds a player. Later calls swap
        // the media item on the same instance.
        val exoPlayer = player ?: ExoPlayer.Builder(context)
            .setLooper(Looper.getMainLooper())
            .build()
            .apply {
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ALL
                // Audio tracks are not needed for the muted preview
                trackSelectionParameters = trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                    .build()
                addListener(
                    object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                            frameReady = true
                        }
                    }
                )

                player = this
            }

        // Reset before loading, so frameReady stays false until the new item renders its first
        // frame. Switching clips therefore flips it true, false, then true again.
        frameReady = false

        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(path)))

        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.setPlayWhenReady(true)
    }

    override fun stop() {
        frameReady = false
        player?.apply {
            stop()
            // Clearing the items keeps the instance for reuse by the next setSource.
            clearMediaItems()
        }
    }

    override fun release() {
        frameReady = false
        player?.release()
        // Nulling lets the next setSource rebuild the player and makes render recompose with no
        // player.
        player = null
    }
}

@Composable
fun SharedVideoPlayer.render(
    modifier: Modifier = Modifier
) {
    // Reading player here makes the surface recompose when the player instance changes.
    val p = player

    ContentFrame(
        p,
        modifier.fillMaxSize(),
        SURFACE_TYPE_TEXTURE_VIEW,
        ContentScale.Fit
    ) {}
}

@Composable
fun rememberSharedVideoPlayer(): SharedVideoPlayer {
    val context = LocalContext.current
    val sp = remember { SharedVideoPlayer(context) }

    // sp never changes, so onDispose runs only when this composable leaves composition.
    DisposableEffect(sp) {
        onDispose {
            sp.release()
        }
    }

    return sp
}
