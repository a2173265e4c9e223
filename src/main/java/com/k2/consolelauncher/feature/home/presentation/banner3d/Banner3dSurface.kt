/*
 * Connects Compose to a TextureView-backed render thread for one banner. Surface callbacks start
 * that thread, while these effects forward visibility changes to it and stop it when the
 * composable leaves the composition. Fields shared with the thread are changed only while holding
 * its lock, and notifyAll then wakes the thread.
 */
package com.k2.consolelauncher.feature.home.presentation.banner3d

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.view.TextureView

/**
 * Hosts a [TextureView] that renders the [controller]'s banner. [visible] is forwarded to the
 * running [BannerGlThread]; the thread is stopped when this leaves the composition.
 */
@Composable
fun Banner3dSurface(
	controller: Banner3dController,
	visible: Boolean,
	modifier: Modifier,
) {
	LaunchedEffect(controller, visible) {
		// Stored even when no thread is running, so the surface listener can seed the next thread
		// with it.
		controller.visible = visible
		controller.thread?.let { openedThread ->
			synchronized(openedThread.lock) {
				if (openedThread.visible != visible) {
					openedThread.visible = visible
					openedThread.lock.notifyAll()
				}
			}
		}
	}

	DisposableEffect(controller) {
		onDispose {
			controller.thread?.let { openedThread ->
				synchronized(openedThread.lock) {
					openedThread.quit = true
					openedThread.lock.notifyAll()
				}

				try {
					// Waits at most one second, and disposal continues even on timeout or
					// interruption.
					openedThread.join(1_000)
				} catch (_: Throwable) {
				}
			}
			controller.thread = null
		}
	}

	AndroidView(
		factory = { ctx ->
			TextureView(ctx).apply {
				surfaceTextureListener = Banner3dSurfaceTextureListener(controller)
			}
		},
		modifier = modifier,
	)
}
