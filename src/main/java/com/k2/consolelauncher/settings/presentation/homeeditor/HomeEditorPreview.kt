/*
 * Draws a schematic miniature of one home editor surface and, optionally, a highlight frame over
 * one region of it. HomePreviewSurface measures its box and passes the width and height in dp as
 * scaleX and scaleY. Every PreviewArea's left, top, width and height is multiplied by these, so a
 * value of 1 spans the full box dimension. SurfacePreviewResolver chooses the gradient, backdrop,
 * grid and dock layers for each surface. The highlight is composed last, so it draws on top of
 * them.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot
import com.k2.consolelauncher.core.presentation.slots.PreviewPart
import com.k2.consolelauncher.settings.domain.sidePreviewArea
import com.k2.consolelauncher.settings.domain.bottomPreviewArea
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import com.k2.consolelauncher.settings.domain.homePreviewArea
import com.k2.consolelauncher.settings.domain.PreviewArea

@Composable
fun HomePreviewSurface(
    surface: HomeEditorSurface,
    area: PreviewArea,
    highlightedPart: PreviewPart?,
    label: String?,
    slot: HomePreviewSlot?,
    modifier: Modifier,
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        // maxWidth.value is the constraint in dp as a plain float. In a 300dp-wide box, an area
        // with width 0.5 becomes 150dp and left 0.1 becomes a 30dp offset.
        val scaleX = maxWidth.value
        val scaleY = maxHeight.value

        SurfacePreviewResolver(
            surface = surface,
            scaleX = scaleX,
            scaleY = scaleY,
        )
        // The frame is positioned by `area`. highlightedPart only decides whether it appears, and
        // label may still be null when it does.
        if (highlightedPart != null) {
            PreviewArea(
                area = area,
                scaleX = scaleX,
                scaleY = scaleY,
            ) {
                HighlightLabel(label = label, modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun HighlightLabel(label: String?, modifier: Modifier) {
    // The frame is inset 2dp and uses a 3dp tertiary border over an 8% tertiary tint, so the
    // preview beneath stays visible.
    Box(modifier = modifier.testTag("home-editor-highlight")) {
        val colors = MaterialTheme.colorScheme
        val shape = RoundedCornerShape(12.dp)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .border(3.dp, colors.tertiary, shape)
                .background(colors.tertiary.copy(alpha = 0.08f), shape),
        )
        // The label pill sits at the Box's default top-start corner with an 8dp margin and is cut
        // to one ellipsized line. A null label leaves only the frame.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(8.dp)
                    .clip(CircleShape)
                    .background(colors.tertiary)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
                color = colors.onTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Composable
private fun SurfacePreviewResolver(
    surface: HomeEditorSurface,
    scaleX: Float,
    scaleY: Float,
) {
    val colors = MaterialTheme.colorScheme

    when (surface) {
        // Folders is drawn entirely here, as a vertical primary-to-tertiary gradient with one
        // centred circle whose diameter is 30% of the box height, e.g. 60dp in a 200dp-tall box.
        HomeEditorSurface.Folders -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(listOf(colors.primaryContainer, colors.tertiaryContainer)),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size((0.3f * scaleY).dp)
                        .clip(CircleShape)
                        .background(colors.onPrimaryContainer.copy(alpha = 0.55f)),
                )
            }
        }

        else -> {
            // Of the surfaces that reach this branch, only Drawer gets the PreviewBackdrop pill
            // row.
            if (surface == HomeEditorSurface.Drawer || surface == HomeEditorSurface.Folders) {
                PreviewBackdrop(scaleX = scaleX, scaleY = scaleY)
            }
            // Home uses homePreviewArea, while Drawer and Overlay share sidePreviewArea. TopScreen
            // gets null, and it also gets no backdrop and no dock, so this branch draws nothing
            // for it.
            val contentArea = when (surface) {
                HomeEditorSurface.Home -> homePreviewArea
                HomeEditorSurface.Drawer -> sidePreviewArea
                HomeEditorSurface.Folders -> null
                HomeEditorSurface.TopScreen -> null
                HomeEditorSurface.Overlay -> sidePreviewArea
            }
            contentArea?.let { area ->
                PreviewArea(
                    area = area,
                    scaleX = scaleX,
                    scaleY = scaleY,
                ) {
                    // dense is true when the box is taller than it is wide. It only changes Home's
                    // grid, from 6x2 to 4x5.
                    SkeletonGrid(surface = surface, dense = scaleY > scaleX)
                }
            }
            // Only Home adds the dock strip at bottomPreviewArea, filled with four dots.
            val dockArea = if (surface == HomeEditorSurface.Home) bottomPreviewArea else null
            dockArea?.let { area ->
                PreviewArea(area = area, scaleX = scaleX, scaleY = scaleY) {
                    SkeletonPlaceholder()
                }
            }
        }
    }
}

@Composable
private fun PreviewArea(
    area: PreviewArea,
    scaleX: Float,
    scaleY: Float,
    content: @Composable () -> Unit,
) {
    // The box is sized from the area's scaled width and height. offset then shifts it from
    // wherever the parent's Center alignment places it, without changing the parent's layout.
    Box(
        modifier = Modifier
            .offset(
                x = (area.left * scaleX).dp,
                y = (area.top * scaleY).dp,
            )
            .size(
                width = (area.width * scaleX).dp,
                height = (area.height * scaleY).dp,
            ),
    ) {
        content()
    }
}

@Composable
private fun PreviewBackdrop(scaleX: Float, scaleY: Float) {
    // Insets the pill row by 3% of the height from the top and 2% of the width from the end, then
    // pins it to the top-end corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = (scaleY * 0.03f).dp,
                end = (scaleX * 0.02f).dp,
            ),
        contentAlignment = Alignment.TopEnd,
    ) {
        Row(
            modifier = Modifier.height((0.07f * scaleY).dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws four pills, each 12% of the box width and as tall as the row. The first is
            // opaque and the rest are at half alpha. In a 400x200dp box each pill is 48x14dp, and
            // the row spans 4*48 + 3*4 = 204dp.
            repeat(4) { index ->
                Box(
                    modifier = Modifier
                        .width((0.12f * scaleX).dp)
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(
                            MaterialTheme.colorScheme.secondaryContainer
                                .copy(alpha = if (index == 0) 1f else 0.5f),
                        ),
                )
            }
        }
    }
}

@Composable
private fun SkeletonGrid(surface: HomeEditorSurface, dense: Boolean) {
    // Both whens are exhaustive over the enum, so a new surface must get column and row counts
    // here before this compiles.
    val columns = when (surface) {
        HomeEditorSurface.Home -> if (dense) 4 else 6
        HomeEditorSurface.Drawer -> 7
        HomeEditorSurface.Folders, HomeEditorSurface.TopScreen -> 1
        HomeEditorSurface.Overlay -> 5
    }
    val rows = when (surface) {
        HomeEditorSurface.Home -> if (dense) 5 else 2
        HomeEditorSurface.Drawer -> 4
        HomeEditorSurface.Folders, HomeEditorSurface.TopScreen -> 1
        HomeEditorSurface.Overlay -> 3
    }
    val cellColor = MaterialTheme.colorScheme.surfaceVariant

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Rows share the height equally, and cells share each row's width equally after the 4dp
        // gaps. For example, Drawer's 7 cells in a 200dp-wide area get (200 - 6*4) / 7 ≈ 25dp
        // each.
        repeat(rows) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                repeat(columns) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .clip(RoundedCornerShape(6.dp))
                            .background(cellColor),
                    )
                }
            }
        }
    }
}

@Composable
private fun SkeletonPlaceholder() {
    // Four 14dp dots are spread evenly across the dock and centred vertically. Their size does not
    // scale with the box.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(4) {
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
            )
        }
    }
}
