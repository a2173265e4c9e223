package com.k2.consolelauncher.settings.presentation.artwork

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey

/**
 * Artwork-screen handlers, wired from the ViewModel bindings in [of].
 */
class ArtworkActions(
    val sizeChange: (ArtScreen, Float) -> Unit = { _, _ -> },
    val cornerChange: (ArtScreen, IconShape) -> Unit = { _, _ -> },
    val backgroundChange: (ArtScreen, Boolean) -> Unit = { _, _ -> },
    val showAppBadgeChange: (Boolean) -> Unit = {},
    /** Whether stream logos get icon padding around them. */
    val streamIconPaddingChange: (Boolean) -> Unit = {},
    /** Re-applies the theme's value for a screen's field. */
    val reset: (ArtScreen, ThemedField) -> Unit = { _, _ -> },
    /** Restores a screen's field to its default value. */
    val clear: (ArtScreen, ThemedField) -> Unit = { _, _ -> },
) {
    // Each constructor parameter defaults to a no-op, so callers can supply only the handlers they
    // need.
    companion object {
        /**
         * Binds each handler to the given model, so every action on the screen forwards to that
         * one instance.
         */
        fun of(model: ArtworkViewModel): ArtworkActions = ArtworkActions(
            sizeChange = model::setSize,
            cornerChange = model::setCorner,
            backgroundChange = model::setBackground,
            showAppBadgeChange = model::setShowAppBadge,
            streamIconPaddingChange = model::setStreamIconPadding,
            reset = { screen, field -> model.useTheme(ThemedKey(field, screen)) },
            clear = { screen, field -> model.reset(ThemedKey(field, screen)) },
        )
    }
}
