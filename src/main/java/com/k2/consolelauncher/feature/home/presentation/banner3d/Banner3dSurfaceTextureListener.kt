package com.k2.consolelauncher.feature.home.presentation.banner3d

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * Starts a [BannerGlThread] when the texture becomes available and stops it when the texture
 * goes away.
 */
internal class Banner3dSurfaceTextureListener(
	private val controller: Banner3dController,
) : TextureView.SurfaceTextureListener {

	override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {

		val openedBanner = controller.banner
		// Stop any previous render thread before starting a new one.
		controller.thread?.let { inflightJob ->
			synchronized(inflightJob.lock) {
				inflightJob.quit = true
				inflightJob.lock.notifyAll()
			}

			// Bounded wait of one second; the old thread may still be finishing.
			try { inflightJob.join(1_000) } catch (_: Throwable) {}
		}

		// The banner must be retained before a render thread may use it.
		if (!openedBanner.retain()) {
			// Retain failed, so no thread is started and the banner is reported hidden.
			controller.handler.post { controller.visibleState.value = false }
			return
		}
		val lifecycle = BannerGlThread(
			banner = openedBanner,
			surfaceTexture = texture,
			onStarted = { controller.handler.post { controller.visibleState.value = true } },
			onFirstFrame = { controller.loadedState.value = true },
		)
		// Seed the new thread with the current visibility before it starts.
		synchronized(lifecycle.lock) {
			if (lifecycle.visible != controller.visible) {
				lifecycle.visible = controller.visible
				lifecycle.lock.notifyAll()
			}
		}
		lifecycle.start()
		// Assigned only after start, so callers never see an unstarted thread here.
		controller.thread = lifecycle
	}

	override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {

		controller.thread?.let { liveJob ->
			synchronized(liveJob.lock) {
				// Marks the thread dirty and wakes it, so it picks up the new size.
				liveJob.dirty = true
				liveJob.lock.notifyAll()
			}
		}
	}

	override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {

		val liveJob = controller.thread
		if (liveJob != null) {
			synchronized(liveJob.lock) {
				liveJob.quit = true
				liveJob.lock.notifyAll()
			}
			try { liveJob.join(1_000) } catch (_: Throwable) {}
		}
		// Drop the stopped thread so the next available surface creates a fresh one.
		controller.thread = null
		// Returning true means the texture is not used again after this call.
		return true // let the TextureView release the surface
	}

	override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
