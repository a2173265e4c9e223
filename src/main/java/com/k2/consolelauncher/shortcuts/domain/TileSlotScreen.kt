package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen

/**
 * A tile slot artwork is seen on: which [MediaScreen] picks the image and which [MediaLayout]
 * it is presented in.
 */
data class TileSlotScreen(
    val screen: MediaScreen,
    val layout: MediaLayout = MediaLayout.Default,
)
