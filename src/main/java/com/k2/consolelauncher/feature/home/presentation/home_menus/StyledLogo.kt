package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import androidx.compose.ui.layout.ContentScale

/**
 * A home-grid logo in the given style: an empty slot while loading, the plain image when
 * there is no art, otherwise the art rendered flat, tilted, extruded or lit solid.
 */
@Composable
internal fun StyledLogo(
    model: ImageModel,
    description: String,
    style: LogoStyle,
    load: LogoLoad?,
    id: ShortcutId?,
    modifier: Modifier,
    nudge: Float,
) {
    val prim = load?.art
    when {
        // Still loading: empty slot.
        load == null -> Box(modifier)
        prim == null -> CLImage(model.request, modifier, ContentScale.Fit, description, null)
        else -> StyledLogoArt(
            prim = prim,
            // Flat style always wins; opaque rectangular art is tilted instead of extruded.
            look = when {
                style == LogoStyle.Flat -> LogoRender.Flat
                prim.opaqueRectangle -> LogoRender.Tilt
                style == LogoStyle.Extrude -> LogoRender.Extrude
                else -> LogoRender.LitSolid
            },
            itemId = id,
            modifier = modifier,
            tiltPhase = nudge,
        )
    }
}
