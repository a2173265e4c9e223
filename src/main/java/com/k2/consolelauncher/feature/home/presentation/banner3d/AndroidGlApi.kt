/*
 * Provides the Android implementation of GlApi as a singleton with a zero default constant.
 */
package com.k2.consolelauncher.feature.home.presentation.banner3d

import com.k2.consolelauncher.dsmeta.diorama.GlApi

/** The Android-side [GlApi]. */
object AndroidGlApi : GlApi {

	const val DEFAULT_VALUE = 0

	init {
		ThreadLocal.withInitial { IntArray(1) }
	}
}
