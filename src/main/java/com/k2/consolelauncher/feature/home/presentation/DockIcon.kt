package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.iconFor
import androidx.compose.foundation.shape.RoundedCornerShape
import com.k2.consolelauncher.ui.theme.LocalClLayout

/**
 * Renders one resolved dock icon. Pack images are tinted only when
 * [DockIconSpec.PackImage.tinted] is set; plated styled glyphs sit on a Well
 * plate. Glyphs are labelled for accessibility only when a [label] is given;
 * pack images pass it on as their content description.
 */
@Composable
fun DockIcon(
    spec: DockIconSpec,
    id: DockId,
    tint: Color,
    label: String? = null,
    modifier: Modifier = Modifier,
) {
    val layout = LocalClLayout.current
    // Glyphs pass a null content description to Icon, so this semantics modifier is their only
    // accessible label.
    val withLabel = if (label != null) {
        Modifier.semantics(mergeDescendants = false) { contentDescription = label }
    } else Modifier
    // The tag names the spec branch, so each rendering path can be found separately.
    val tagged = modifier.testTag(
        when (spec) {
            is DockIconSpec.PackImage -> "dock-icon-pack-image"
            is DockIconSpec.PackStyledGlyph -> "dock-icon-styled-glyph"
            DockIconSpec.BuiltInGlyph -> "dock-icon-built-in"
        }
    )
    when (spec) {
        // BuiltInGlyph uses the smaller dockGlyphSize with no surrounding box; the pack variants
        // fill dockIconSize.
        DockIconSpec.BuiltInGlyph -> Icon(
            imageVector = iconFor(id),
            contentDescription = null,
            modifier = tagged.size(layout.dockIcon).then(withLabel),
            tint = tint,
        )
        is DockIconSpec.PackStyledGlyph -> {
            // Styled packs render the base glyph; when plated it sits on a
            // Well plate and is drawn at reduced scale.
            val plateCorners = layout.dockPackIcon * PLATE_CORNER_FRACTION
            Box(
                modifier = tagged.size(layout.dockPackIcon).then(withLabel).then(
                    if (spec.plated) Modifier.applySurfaceKind(
                        kind = SurfaceKind.Well,
                        shape = RoundedCornerShape(plateCorners),
                    ) else Modifier,
                ),
                contentAlignment = Alignment.Center,
            ) {
                // With a plate the glyph is drawn at 0.64 of dockIconSize, e.g. 50dp becomes 32dp,
                // leaving a margin of plate around it.
                Icon(
                    imageVector = iconFor(id),
                    contentDescription = null,
                    modifier = Modifier.size(if (spec.plated) layout.dockPackIcon * PLATED_GLYPH_FRACTION else layout.dockPackIcon),
                    tint = tint,
                )
            }
        }
        is DockIconSpec.PackImage -> CLImage(
            model = spec.image,
            modifier = tagged.size(layout.dockPackIcon),
            contentScale = ContentScale.Fit,
            contentDescription = label,
            colorFilter = if (spec.tinted) ColorFilter.tint(tint) else null,
        )
    }
}

/** Corner radius of the Well plate as a fraction of its side (the rounded-square tile corner). */
private const val PLATE_CORNER_FRACTION = 0.23529412f

/** The styled base glyph's footprint on a dock-slot plate (see DockIcon). */
private const val PLATED_GLYPH_FRACTION = 0.64f
