/*
 * Shows any supported model as a video, a plain bitmap or a Coil-loaded image, choosing the path
 * from the data inside the model. Videos go through VideoPlayer, which draws a media3 ContentFrame
 * whose player comes from a VideoPlayerState kept per uri string. rememberVideoPlayerState wires
 * that state to compose: it creates the player, restarts the delay cycle, applies volume, follows
 * the lifecycle and, on disposal, releases the player on the main looper and cancels the state's
 * scope. The image path keeps the last loaded painter as a placeholder, keys the cache by the
 * grown layout size and hides animated images while animated art is paused.
 */
package com.k2.consolelauncher.core.presentation.components

import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.compose.ContentFrame
import coil3.DrawableImage
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.domain.audioPlayerRegistry
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.presentation.LocalAnimatedArtPaused
import com.k2.consolelauncher.core.presentation.LocalExternalMediaPlaying
import java.io.File
import java.util.Locale
import kotlinx.coroutines.cancel

@Composable
fun CLImage(
    // image, image request, bitmap, file or uri to show
    model: Any,
    // Modifier applied to the image or video.
    modifier: Modifier,
    // How the content is scaled inside its bounds.
    contentScale: ContentScale = ContentScale.Crop,
    // Accessibility description of the content.
    contentDescription: String?,
    // Optional color filter applied to images.
    colorFilter: ColorFilter? = null,
    // Options for video playback
    options: VideoOptions = VideoOptions(),
    // Called with true once the content is ready, with false when the image fails to load
    onReady: ((Boolean) -> Unit)? = null
) {

    // the data inside an image request decides how the model is shown
    val data = remember(model) {
        // Unwrapping lets an ImageRequest whose data is a video Uri or File take the video path
        // too.
        if (model is ImageRequest) model.data else model
    }

    val isVideoFile = remember(data) {
        // Detection is by extension only, lowercased with the root locale, so a File named
        // clip.MP4 is checked as mp4; any other data type is never treated as video.
        when(data) {
            is Uri -> isVideoUri(data)
            is File -> FileType.VIDEO.extensions.contains(data.extension.lowercase(Locale.ROOT))
            else -> false
        }
    }

    // video related
    if(isVideoFile) {
        // A File is turned into a file Uri; the Uri is re-read from the model so an ImageRequest
        // yields its own data.
        val uri: Uri = when(model) {
            is Uri -> model
            is File -> model.toUri()
            is ImageRequest -> when(val requestData = model.data) {
                is Uri -> requestData
                is File -> requestData.toUri()
                else -> return
            }
            else -> return
        }
        // Video reports ready once per uri as soon as it is composed, without waiting for
        // playback, and never reports false.
        if (onReady != null) {
            LaunchedEffect(uri) { onReady(true) }
        }
        VideoPlayer(
            uri = uri,
            options = options,
            modifier = modifier
        )
    } else if (data is ImageBitmap) {
        // Bitmaps are drawn directly with no loading, so onReady is not called on this path.
        Image(
            bitmap = data,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    } else {
        // Tracks the largest size the image was laid out at, so the
        // request can be cached per grown size.
        val growImageSize = remember(data) { GrownImageSize() }
        // Last successfully loaded painter, used as placeholder on reload
        val imageDrawable = remember(data) { mutableStateOf<Painter?>(null) }

        // Animated images are not shown while animated art is paused
        val isPaused = LocalAnimatedArtPaused.current
        // Becomes true only after a load whose drawable is Animatable, which is what lets the
        // paused branch below apply.
        val isLooping = remember(data) { mutableStateOf(false) }
        // A plain one-slot array rather than state, so storing the drawable in onSuccess does not
        // trigger recomposition.
        val animatedDrawables = remember(data) { arrayOfNulls<Animatable>(1) }
        // While paused, the animation is stopped, the placeholder dropped and an empty Box with
        // the same modifier keeps the layout size; on resume the image reloads with no
        // placeholder.
        if(isPaused && isLooping.value) {
            SideEffect {
                animatedDrawables[0]?.stop()
                imageDrawable.value = null
            }
            Box(modifier)
        } else {
            var request: Any = model
            if (model is ImageRequest) {
                // Zero means no size has been recorded yet, so the request is used unchanged; once
                // grown to, say, 512, the extra "512" gives that size its own memory cache entry.
                // Non-ImageRequest models never get the extra.
                if (growImageSize.size.intValue != 0) {
                    request = model.newBuilder()
                        .memoryCacheKeyExtra("cl.grownImageSize", growImageSize.size.intValue.toString())
                        .build()
                }
            }
            val placeholder = imageDrawable.value
            // Every layout size is passed to grow, which decides whether the recorded size
            // changes.
            val sizedModifier = modifier.onSizeChanged { growImageSize.grow(it) }
            val onError: ((AsyncImagePainter.State.Error) -> Unit)? = if (onReady == null) {
                null
            } else {
                // Remembered so the error callback keeps the same identity across recompositions
                // while onReady stays the same.
                remember(onReady) { { _: AsyncImagePainter.State.Error -> onReady(false) } }
            }
            // onSuccess records the Animatable, flags looping, saves the painter as the next
            // placeholder and then reports ready.
            AsyncImage(
                model = request,
                contentDescription = contentDescription,
                modifier = sizedModifier,
                placeholder = placeholder,
                onSuccess = { success ->
                    val animatable = (success.result.image as? DrawableImage)?.drawable as? Animatable
                    animatedDrawables[0] = animatable
                    isLooping.value = animatable != null
                    imageDrawable.value = success.painter
                    onReady?.invoke(true)
                },
                onError = onError,
                contentScale = contentScale,
                colorFilter = colorFilter
            )
        }
    }

}

@Composable
fun VideoPlayer(uri: Uri, options: VideoOptions, modifier: Modifier) {
    val context = LocalContext.current
    val state = rememberVideoPlayerState(uri, options)
    // The shutter loads the same uri through Coil, so a still frame is shown until the player
    // renders video.
    ContentFrame(
        player = state.getPlayer(),
        modifier = modifier.fillMaxSize(),
        surfaceType = options.surfaceType,
        contentScale = ContentScale.Crop,
        shutter = {
            AsyncImage(
                model = ImageRequest.Builder(context).data(uri).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    )
}

@Composable
fun rememberVideoPlayerState(uri: Uri, videoOptions: VideoOptions): VideoPlayerState {
    val context = LocalContext.current

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on the uri string, so later changes to options or lifecycle do not rebuild the state;
    // they are read only when it is first created.
    val state = remember(uri.toString()) {
        VideoPlayerState(
            context = context,
            file = PlatformFile(uri),
            options = videoOptions,
            startResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        )
    }
    // create the player
    LaunchedEffect(uri.toString(), videoOptions.startDelay) {
        // Reruns when the uri or the start delay changes, so a new delay recreates the player.
        state.createPlayer()
    }

    // restart the delay whenever it has completed
    val delayState = state.delayState.value
    // Keyed on the delay value, so each switch to Completed starts the delay again, forming a
    // repeating cycle.
    LaunchedEffect(delayState) {
        if (state.delayState.value == DelayState.Completed) {
            state.startDelay()
        }
    }

    // volume to apply - init with the configured one
    var isSilent = videoOptions.volume

    // muted while external media is playing
    if (LocalExternalMediaPlaying.current) {
        // External media playback overrides the configured volume with silence.
        isSilent = 0f
    }

    // set volume
    LaunchedEffect(state.getPlayer(), isSilent) {
        // Stored on the state even when no player exists yet; because the player is a key, this
        // effect reruns and applies the volume once a player appears.
        state.volume = isSilent
        state.getPlayer()?.let { player ->
            state.onMain(player) { it.volume = isSilent }
        }
    }

    // follow the lifecycle to pause and resume playback
    observeLifecycle(
        Lifecycle.Event.ON_PAUSE,
        Lifecycle.Event.ON_STOP
    ) { state.isResumed = false; state.pause() }

    // Resume marks the state resumed before asking it to resume, mirroring the pause handler
    // above.
    observeLifecycle(
        Lifecycle.Event.ON_RESUME
    ) { state.isResumed = true; state.resume() }

    // cleanup
    DisposableEffect(state) {
        onDispose {
            // The player is detached from state and unregistered from audioPlayerRegistry before
            // release.
            state.getPlayer()?.let { player ->
                state.playerState.value = null
                audioPlayerRegistry.remove(state.playerId)

                val releasePlayer: () -> Unit = {
                    player.release()
                }

                // ExoPlayer must be released on its Looper thread.
                // Compose disposal can run on a different thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Already on the main looper, so the player is released immediately instead of
                    // being posted.
                    releasePlayer()
                } else {
                    Handler(Looper.getMainLooper()).post { releasePlayer() }
                }
            }
            // Cancelled whether or not a player was ever created, ending any coroutines the state
            // launched.
            state.scope.cancel()
        }
    }

    return state
}

fun isVideoUri(uri: Uri): Boolean {
    // A last segment like movie.Mp4 gives mp4; a null segment or one without a dot gives an empty
    // extension.
    val extension = uri.lastPathSegment.orEmpty().substringAfterLast('.', "").lowercase(Locale.ROOT)
    return FileType.VIDEO.extensions.contains(extension)
}
