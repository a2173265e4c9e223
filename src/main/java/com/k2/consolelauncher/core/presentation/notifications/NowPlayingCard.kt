/*
 * Draws a media player card: an art slot, title text, an optional thin progress line or seek
 * scrubber, and a row of transport buttons. nowPlayingCard turns a NowPlaying value into the
 * pieces that playerCard lays out. In compact mode it shows a progress line, and in full mode a
 * scrubber. nothingPlayingCard reuses the same layout with placeholder art and no controls.
 * Transport and seek actions leave only through the onTransport and onSeek callbacks. Focus
 * entering the card is sent to the play/pause button through one shared FocusRequester.
 */
package com.k2.consolelauncher.core.presentation.notifications

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.MediaCommand
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClSlider
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.rememberClSliderState
import com.k2.consolelauncher.core.presentation.pause.pauseRowLabel
import com.k2.consolelauncher.core.presentation.pause.pauseSurface
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

val ButtonSize = ClRingRoom.ringRoomExtent(44f)
val CardWidth = 340f

/**
 * Shows the bitmap cropped to fill the clipped art slot, or a music icon centred on a muted
 * background when bitmap is null.
 */
@Composable
fun albumArt(bitmap: Bitmap?, modifier: Modifier) {
    val colors = LocalThemeTokens.current.colors
    // Keyed on the bitmap instance, so recomposition reuses the converted image and only a
    // different Bitmap object is converted again.
    val imageBitmap = remember(bitmap) { bitmap?.asImageBitmap() }
    Box(
        modifier = modifier
            .clip(ClTheme.tokens.shapes.artSlot)
            .background(colors.muted.copy(alpha = ClTheme.tokens.alphas.progressTrack), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        if (imageBitmap != null) {
            // matchParentSize makes the image take the Box's size without changing how the Box
            // measures itself, so the slot keeps the size the caller's modifier gives it.
            Image(
                bitmap = imageBitmap,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            DrawClIcon(
                icon = ClIcon.Music,
                contentDescription = null,
                modifier = Modifier.size(24f.dp),
                tint = colors.accent
            )
        }
    }
}

/**
 * Round transport button. A primary button is 44dp with the highlight fill and an onHighlight
 * icon; the others are 36dp on the now-playing surface fill with an accent icon. When disabled,
 * only the icon is dimmed here, and enabled is also passed on to pauseSurface.
 */
@Composable
fun playbackButton(
    testTag: String,
    icon: ImageVector,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
    primary: Boolean = false,
    focusRequester: FocusRequester? = null
) {
    val colors = LocalThemeTokens.current.colors
    val size = if (primary) 44f else 36f
    val iconColor = if (primary) colors.onHighlight else colors.accent
    val iconAlpha =
        if (enabled) {
            1f
        } else {
            ClTheme.tokens.alphas.disabled
        }
    val iconTint = iconColor.copy(alpha = iconAlpha)
    val background =
        if (primary) {
            colors.highlight
        } else {
            ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.NowPlaying).fill
        }
    // A primary button keeps the same fill when focused. Others blend an accent wash over their
    // fill with compositeOver, which gives a single focused colour.
    val focusedBackground =
        if (primary) {
            background
        } else {
            colors.accent.copy(alpha = ClTheme.tokens.alphas.focusWash).compositeOver(background)
        }
    Box(
        modifier = Modifier
            .size(size.dp)
            .testTag(testTag)
            .semantics { this.contentDescription = contentDescription }
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .pauseRowLabel(contentDescription)
            .pauseSurface(
                background,
                focusedBackground,
                ClTheme.tokens.shapes.capsule,
                ClTheme.tokens.shapes.capsule,
                onClick,
                enabled
            ),
        contentAlignment = Alignment.Center
    ) {
        // The description is left null because the Box's semantics already carry
        // contentDescription, so it is not announced twice.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20f.dp),
            tint = iconTint
        )
    }
}

/**
 * Lays out the card body in this order: header row (art, then title), progress line if progress is
 * non-null, scrubber if given, then controls. The header is clickable only when onClick is
 * non-null and gets semantics only when contentDescription is non-null. Compact cards use 48dp
 * art, full cards 64dp.
 */
@Composable
fun playerCard(
    testTag: String,
    compact: Boolean,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    progress: Float? = null,
    scrubber: (@Composable () -> Unit)? = null,
    art: @Composable () -> Unit,
    title: @Composable () -> Unit,
    controls: @Composable () -> Unit,
    focusRequester: FocusRequester? = null
) {
    val artSize = if (compact) 48f else 64f
    val artModifier = Modifier.size(artSize.dp)
    val tokens = LocalThemeTokens.current
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.NowPlaying)
    val header: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .then(
                    if (contentDescription != null) {
                        Modifier.semantics { this.contentDescription = contentDescription }
                    } else {
                        Modifier
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = artModifier) {
                art()
            }
            // The weight lets the title column take whatever width the fixed-size art leaves.
            Column(modifier = Modifier.weight(1f)) {
                title()
            }
        }
    }
    // Entering the card from outside sends focus to the given requester.
    val focusModifier =
        if (focusRequester != null) {
            // focusGroup makes the column one focus group, which onEnter needs in order to run
            // when focus moves in. Without a requester the card has no redirect, and focus moves
            // through it normally.
            Modifier
                .focusProperties { onEnter = { focusRequester.requestFocus() } }
                .focusGroup()
        } else {
            Modifier
        }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .then(focusModifier)
            .clip(tokens.shapes.small)
            .clSurfaceContainer(surface, tokens.shapes.small)
    ) {
        header()
        // From nowPlayingCard, progress and scrubber are never both set, because one needs compact
        // and the other needs non-compact. nothingPlayingCard passes neither.
        if (progress != null) {
            progressLine(progress, Modifier)
        }
        scrubber?.invoke()
        controls()
    }
}

/**
 * Placeholder card with no click action, no description and empty controls. It has the same size
 * and surface as a playing card.
 */
@Composable
fun nothingPlayingCard(compact: Boolean, modifier: Modifier = Modifier) {
    val colors = LocalThemeTokens.current.colors
    playerCard(
        testTag = "nothingPlaying",
        compact = compact,
        modifier = modifier,
        art = { albumArt(null, Modifier.fillMaxSize()) },
        title = {
            Text(
                text = stringResource(R.string.now_playing_nothing),
                color = colors.accent,
                maxLines = 1
            )
        },
        controls = {}
    )
}

@Composable
fun nowPlayingCard(
    nowPlaying: NowPlaying?,
    onTransport: (MediaCommand) -> Unit,
    compact: Boolean,
    modifier: Modifier = Modifier,
    onOpen: (() -> Unit)?,
    onSeek: ((Long) -> Unit)? = null,
    focusRequester: FocusRequester? = null
) {
    // A null NowPlaying draws nothing at all, not even the placeholder card.
    if (nowPlaying == null) {
        return
    }
    val position = nowPlaying.position
    val duration = nowPlaying.duration
    val colors = LocalThemeTokens.current.colors
    // When the caller passes no requester, one is remembered here. The play/pause button and the
    // card's onEnter then share the same instance.
    val requester = focusRequester ?: remember { FocusRequester() }
    // The title is used, and appLabel is the fallback when the title is null, as in the visible
    // title text.
    val description = stringResource(2131887360, nowPlaying.title ?: nowPlaying.appLabel)
    // Example: duration 200000 and position 50000 give 0.25. A position of 250000 is clamped to
    // 1.0. A duration of 0, or a null position, gives null, so no progress line is drawn.
    val visibleProgress =
        if (compact && duration != null) {
            duration.takeIf { it > 0L }?.let { total ->
                position?.let { (it.toFloat() / total).coerceIn(0f, 1f) }
            }
        } else {
            null
        }
    // The full card gets the scrubber instead. It needs both position and a non-negative duration,
    // or no scrubber is shown.
    val scrubber: (@Composable () -> Unit)? =
        if (!compact && position != null && duration != null && duration >= 0L) {
            {
                // A zero duration is accepted here, unlike the progress line. Seeking is disabled
                // when onSeek is null, and the wrapper lambda still tolerates that null.
                Scrubber(
                    elapsed = position,
                    duration = duration,
                    enabled = onSeek != null,
                    onSeek = { onSeek?.invoke(it) }
                )
            }
        } else {
            null
        }
    playerCard(
        testTag = "nowPlaying",
        compact = compact,
        modifier = modifier,
        onClick = onOpen,
        contentDescription = description,
        progress = visibleProgress,
        scrubber = scrubber,
        art = { albumArt(nowPlaying.art, Modifier.fillMaxSize()) },
        title = {
            Column {
                Text(text = nowPlaying.title ?: nowPlaying.appLabel, maxLines = 1)
                val artist = nowPlaying.artist
                if (artist != null) {
                    Text(text = artist, color = colors.accent, maxLines = 1)
                }
            }
        },
        controls = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // All three buttons are always passed enabled = true.
                playbackButton(
                    "transportPrev",
                    Icons.Filled.SkipPrevious,
                    stringResource(R.string.now_playing_previous),
                    true,
                    { onTransport(MediaCommand.Previous) }
                )
                // The only primary button, and the one that receives focus when the card is
                // entered.
                playbackButton(
                    "transportPlayPause",
                    Icons.Filled.PlayArrow,
                    stringResource(R.string.now_playing_play_pause),
                    true,
                    { onTransport(MediaCommand.PlayPause) },
                    primary = true,
                    focusRequester = requester
                )
                playbackButton(
                    "transportNext",
                    Icons.Filled.SkipNext,
                    stringResource(R.string.now_playing_next),
                    true,
                    { onTransport(MediaCommand.Next) }
                )
            }
        },
        focusRequester = requester
    )
}

/**
 * Draws a 3dp full-width track with a highlight fill whose width is the given fraction of the
 * track. nowPlayingCard clamps the fraction to the range 0 to 1 first.
 */
@Composable
fun progressLine(progress: Float, modifier: Modifier) {
    val colors = LocalThemeTokens.current.colors
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(3f.dp)
            .background(colors.accent.copy(alpha = ClTheme.tokens.alphas.progressTrack), RectangleShape)
            .testTag("nowPlayingProgressLine"),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(3f.dp)
                .background(colors.highlight, RectangleShape)
        )
    }
}

/**
 * Seek bar between elapsed and total time labels. The slider runs from 0 to duration, in the same
 * units as elapsed. A moved value is held locally and sent to onSeek only when commit runs.
 */
@Composable
fun Scrubber(
    elapsed: Long,
    duration: Long,
    enabled: Boolean,
    onSeek: (Long) -> Unit
) {
    val tokens = LocalThemeTokens.current
    val colors = tokens.colors
    val sliderState = rememberClSliderState()
    // Despite the name, this holds the pending slider value on the 0-to-duration scale, not a
    // fraction. Null means no seek is pending.
    val dragFraction = remember { mutableStateOf<Float?>(null) }
    // Lets commit call the latest onSeek even when the caller passes a new lambda on
    // recomposition.
    val currentOnSeek = rememberUpdatedState(onSeek)
    val spec =
        remember(duration) {
            ClSliderSpec(
                0f..duration.toFloat(),
                5000f,
                valueLabel = { formatTime(it.toLong()) }
            )
        }
    // Set only while sliderState.current() was true during a value change. The effect below uses
    // it to tell that a drag is in progress.
    val dragging = remember { mutableStateOf(false) }

    // Seeks to the pending value, if any, and resets the drag state.
    fun commit() {
        val pending = dragFraction.value
        if (pending != null) {
            // The pending value is truncated, so 12345.7 seeks to 12345.
            currentOnSeek.value(pending.toLong())
        }
        // Clearing the pending value lets the display fall back to elapsed.
        dragFraction.value = null
        dragging.value = false
    }

    // A drag that ends without a finish callback still commits its value.
    LaunchedEffect(dragFraction.value, sliderState.current()) {
        // The effect reruns whenever the pending value or sliderState.current() changes, and
        // commits once current() turns false after a drag has started.
        if (dragging.value && !sliderState.current()) {
            commit()
        }
    }
    // Shows the pending value while one exists. Otherwise it shows elapsed clamped to the range 0
    // to duration: elapsed 7000 with duration 5000 shows 5000, and a negative elapsed shows 0.
    val value = dragFraction.value ?: elapsed.coerceIn(0L, duration).toFloat()
    val timeColor = colors.accent.copy(alpha = ClTheme.tokens.alphas.secondary)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = formatTime(value.toLong()),
            modifier = Modifier.testTag("nowPlayingElapsed"),
            color = timeColor,
            maxLines = 1,
            style = tokens.typography.caption
        )
        ClSlider(
            value = value,
            onValueChange = {
                if (sliderState.current()) {
                    // A change made while current() is false still stores a pending value. That
                    // value is sent only by onClick, through commit.
                    dragging.value = true
                }
                dragFraction.value = it
            },
            modifier = Modifier
                .weight(1f)
                .testTag("nowPlayingScrubber"),
            label = stringResource(2131887364),
            spec = spec,
            enabled = enabled,
            state = sliderState,
            onClick = ::commit
        )
        // The total always shows the full duration, while the left label follows the pending value
        // during a drag.
        Text(
            text = formatTime(duration),
            modifier = Modifier.testTag("nowPlayingTotal"),
            color = timeColor,
            maxLines = 1,
            style = tokens.typography.caption
        )
    }
}
