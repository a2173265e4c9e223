package com.k2.consolelauncher.feature.home.presentation.banner3d

import unnamed.PainterIcon

/**
 * Supplies the latest rendered banner frame to [BannerFrameView].
 */
interface BannerFrameSource {
	/** The newest frame. */
	fun frame(): PainterIcon?
}
