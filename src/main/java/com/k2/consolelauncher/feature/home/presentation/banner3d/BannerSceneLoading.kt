package com.k2.consolelauncher.feature.home.presentation.banner3d

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.k2.consolelauncher.dsmeta.diorama.Banner
import com.k2.consolelauncher.shortcuts.domain.LiveScene

/**
 * Loads the [Banner] for [liveScene] through [BannerSceneLoader] and releases it when it leaves
 * the composition. A null [liveScene] yields a null banner.
 */
@Composable
fun rememberBannerScene(liveScene: LiveScene?): Banner? {
	// Keyed on liveScene, so a new scene disposes the old producer and loads a fresh banner.
	val scene by produceState<Banner?>(null, liveScene) {
		val banner = liveScene?.let { BannerSceneLoader.load(it) }
		value = banner
		// The loaded banner is released on key change or when this leaves the composition.
		awaitDispose { banner?.release() }
	}
	return scene
}
