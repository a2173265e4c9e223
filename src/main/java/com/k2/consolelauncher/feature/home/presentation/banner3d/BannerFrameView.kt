package com.k2.consolelauncher.feature.home.presentation.banner3d

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import com.k2.consolelauncher.dsmeta.diorama.Banner
import unnamed.PainterIcon

/** Composition local carrying the current banner frame. */
val LocalBannerFrame = staticCompositionLocalOf<PainterIcon?> { null }

/**
 * Draws the frames of [source] for [banner]. While [visible] and the banner is ready, the
 * banner's animation clock advances once per frame, continuing from where it last stopped.
 */
@Composable
fun BannerFrameView(
	banner: Banner,
	source: BannerFrameSource,
	visible: Boolean,
	modifier: Modifier,
) {
	val lastExitClockTimestamp = remember(banner) { mutableLongStateOf(0L) }

	LaunchedEffect(banner, visible) {
		val ready = banner.isReady()
		// Leaving here stops the clock; the stored value keeps the elapsed time for the next
		// resume.
		if (!visible || !ready) return@LaunchedEffect
		// Offset the frame clock so the elapsed time resumes from its previous value.
		val lastFrameNanoTimestamp: Long = withFrameNanos { it } - lastExitClockTimestamp.longValue
		while (true) {
			withFrameNanos { time: Long ->
				lastExitClockTimestamp.longValue = time - lastFrameNanoTimestamp
			}
		}
	}

	// The painter is recomputed only when the clock value changes.
	val slot = remember(banner) {
		derivedStateOf { banner.providePainter(lastExitClockTimestamp.longValue) }
	}

	Box(
		modifier.drawBehind {
			// Nothing is drawn until the source has a frame.
			val frame = source.frame() ?: return@drawBehind
			banner.drawFrame(this, frame, slot.value)
		},
	)
}
