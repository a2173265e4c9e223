package com.k2.consolelauncher.feature.home.presentation.banner3d

/**
 * Frame pacing state for the banner render loop.
 */
class BannerFrameGovernor(val window: Int = 30) {

	/**
	 * 30 frames per second gives 33_333_333 ns per frame.
	 */
	var frameIntervalNanos = 1_000_000_000L / 30
	var lastFrameNanos = 0L
	var skipped = 0
	var throttled: Boolean = false

	companion object
}
