/*
 * Shows a service's artwork, falling back to placeholder content until it loads, and draws logo
 * chips for achievement sources. ServiceAvatar runs the Coil painter and keeps a loaded flag from
 * its success or error callbacks. It passes that flag to ServiceAvatarContent, which only handles
 * layout: fallback, image and badge stacked inside a fixed-size box. SourceAvatarFromName stands
 * apart: it maps a recorded source name to a logo tinted onPrimary on a primary-colored capsule.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.ClTheme

/**
 * The service's own art for [source], loaded asynchronously. [fallback] stands in until the image has loaded
 * successfully.
 */
@Composable
fun ServiceAvatar(
    source: Any?,
    size: Dp,
    fallback: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    // Badge drawn over the art once the image has loaded.
    sourceGlyph: (@Composable () -> Unit)?,
) {
    // Keyed on source, so switching to a new source resets the flag to false and shows the
    // fallback until that source's own image succeeds.
    var loaded by remember(source) { mutableStateOf(false) }
    ServiceAvatarContent(
        loaded = loaded,
        size = size,
        fallback = fallback,
        image = {
            Image(
                painter = rememberAsyncImagePainter(
                    model = source,
                    onState = { state ->
                        if (state is AsyncImagePainter.State.Success || state is AsyncImagePainter.State.Error) {
                            // Only the two final states change the flag: Success sets it true and
                            // Error sets it false, so a failed reload goes back to the fallback,
                            // while Loading and Empty leave the previous value.
                            loaded = state is AsyncImagePainter.State.Success
                        }
                    },
                ),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize(),
            )
        },
        modifier = modifier,
        sourceGlyph = sourceGlyph,
    )
}

/**
 * Shows [fallback] until [loaded]; [image] is always composed but stays invisible until then. The
 * [sourceGlyph] badge appears only once loaded.
 */
@Composable
internal fun ServiceAvatarContent(
    loaded: Boolean,
    size: Dp,
    fallback: @Composable BoxScope.() -> Unit,
    image: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    sourceGlyph: (@Composable () -> Unit)?,
) {
    Box(modifier = modifier.size(size)) {
        // The inner box clips both the fallback and the image to the capsule shape, while the
        // outer box stays unclipped.
        Box(
            modifier = Modifier.size(size).clip(ClTheme.tokens.shapes.capsule),
            contentAlignment = Alignment.Center,
        ) {
            if (!loaded) fallback()
            // The image is hidden with alpha rather than left out because the painter is created
            // inside image(); if it were not composed, its load would never run and loaded could
            // never become true.
            Box(modifier = Modifier.fillMaxSize().alpha(if (loaded) 1f else 0f)) { image() }
        }
        // The badge sits in the outer, unclipped box at the bottom end, so the capsule clip does
        // not cut it; the test tag lets UI tests find it.
        if (loaded && sourceGlyph != null) {
            Box(
                modifier = Modifier.align(Alignment.BottomEnd)
                    .testTag("serviceAvatarBadge"),
            ) { sourceGlyph() }
        }
    }
}

/**
 * Looks up the achievement source by [sourceName] and draws its logo on a chip. Unknown names draw nothing.
 */
@Composable
fun SourceAvatarFromName(
    sourceName: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // A null result here means the name matched no achievement source.
    val source = AchievementSource.fromRecordedName(sourceName)
    // Discord is not an achievement source but still gets its own logo.
    val isDiscord = sourceName == "discord"
    if (source == null && !isDiscord) return
    val mark = MaterialTheme.colorScheme.onPrimary
    val chipBackground = MaterialTheme.colorScheme.primary
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(size)
            .clip(ClTheme.tokens.shapes.capsule)
            .background(chipBackground),
    ) {
        // The logo fills 64% of the chip, for example 25.6.dp inside a 40.dp chip, which leaves a
        // margin inside the capsule.
        val glyph = size * 0.64f
        // Both branches are tinted with onPrimary so the mark contrasts with the primary chip
        // background.
        if (source != null) SourceLogo(source, size = glyph, tint = mark)
        else Image(
            painter = painterResource(R.drawable.discord),
            contentDescription = "Discord",
            modifier = Modifier.size(glyph),
            colorFilter = ColorFilter.tint(mark),
        )
    }
}
