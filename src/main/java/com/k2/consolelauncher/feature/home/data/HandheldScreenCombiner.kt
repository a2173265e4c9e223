package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ScreenSettings

/**
 * Groups screen-level inputs into one Quad; the third value is the remote device list.
 */
internal object HandheldScreenCombiner {
    operator fun invoke(
        screen: ScreenSettings,
        artwork: ArtworkSettings,
        shortcuts: List<Any>,
        media: MediaScreen,
    ) = Quad(screen, artwork, shortcuts, media)
}
