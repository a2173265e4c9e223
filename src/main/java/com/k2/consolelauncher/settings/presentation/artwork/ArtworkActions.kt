package com.k2.consolelauncher.settings.presentation.artwork

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ImageType

/**
 * Artwork-screen handlers, wired from the ViewModel bindings in [of].
 */
class ArtworkActions(
    /** Set one of a screen's art slots to this image type. */
    val onArtChange: (ArtScreen, ImageType) -> Unit = { _, _ -> },
    val onSizeChange: (ArtScreen, Float) -> Unit = { _, _ -> },
    val onCornerChange: (ArtScreen, IconShape) -> Unit = { _, _ -> },
    val onBackgroundChange: (ArtScreen, Boolean) -> Unit = { _, _ -> },
    val onShowAppBadgeChange: (Boolean) -> Unit = {},
    /** Whether stream logos get icon padding around them. */
    val onStreamIconPaddingChange: (Boolean) -> Unit = {},
    val onUseTheme: (episodes: Boolean, movies: Boolean) -> Unit = { _, _ -> },
    val onReset: (ArtScreen, Boolean) -> Unit = { _, _ -> }
) {
    // Each constructor parameter defaults to a no-op, so callers can supply only the handlers they
    // need.
    companion object {
        /**
         * Binds each handler to the given model, so every action on the screen forwards to that
         * one instance. setArt, setSize, setCorner, setBackground and the two toggles pass
         * straight through as method references. useTheme and reset go through lambdas that
         * forward their arguments unchanged.
         */
        fun of(model: ArtworkViewModel): ArtworkActions = ArtworkActions(
            onArtChange = model::setArt,
            onSizeChange = model::setSize,
            onCornerChange = model::setCorner,
            onBackgroundChange = model::setBackground,
            onShowAppBadgeChange = model::setShowAppBadge,
            onStreamIconPaddingChange = model::setStreamIconPadding,
            onUseTheme = { episodes, movies -> model.useTheme(episodes, movies) },
            onReset = { screen, all -> model.reset(screen, all) }
        )
    }
}
