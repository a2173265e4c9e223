package com.k2.consolelauncher.feature.home.presentation.banner3d

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.dsmeta.diorama.Banner

/**
 * Holds the render thread and the state for one [Banner] shown by [Banner3dSurface].
 */
class Banner3dController(val banner: Banner) {

	/**
	 * Set true on the main thread once a render thread starts, and false when the banner cannot be
	 * retained.
	 */
	val visibleState: MutableState<Boolean> = mutableStateOf(false)

	/** Last visibility requested by [Banner3dSurface]; handed to each new [BannerGlThread]. */
	var visible: Boolean = false

	/** The running render thread, or null while there is no surface. */
	var thread: BannerGlThread? = null

	/** Set once the render thread has drawn its first frame. */
	val loadedState: MutableState<Boolean> = mutableStateOf(false)

	/**
	 * Main-looper handler, so callbacks from the render thread write Compose state on the main
	 * thread.
	 */
	val handler: Handler = Handler(Looper.getMainLooper())
}
