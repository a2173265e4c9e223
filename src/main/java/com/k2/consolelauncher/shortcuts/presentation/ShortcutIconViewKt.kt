/*
 * Renders a shortcut tile's icon by branching on its resolved ShortcutImageState: fitted or
 * cropped art, background art with a logo, a two-column grid of child icons, a drawn acronym, or
 * an add glyph. ShortcutIcon picks the shape and decides outline mode, which puts a tinted plate
 * behind the content. It wraps the content in a container clipped to that shape, and cuts non-art
 * states to the tile's mask. For art it builds an image request with optional frame and shadow
 * transformations, extending the memory cache key so each variant is cached apart. Folder previews
 * and badges call back into ShortcutIcon with badges off, so nesting stops after one level.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import coil3.request.transformations
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.LocalSurfaceImages
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.ui.theme.LocalShortcutStyle
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon
import com.k2.consolelauncher.ui.theme.tileShape

/** When true, art that requires cropping fills the tile at its own aspect ratio, clipped to the tile shape. */
val LocalCropArtToTile = staticCompositionLocalOf { false }

/** A single clipped, tinted cell holding a child icon (or nothing). */
@Composable
fun FolderPreviewCell(state: ShortcutViewState?, modifier: Modifier) {
    val shape = tileShape()
    val color = MaterialTheme.colorScheme.surfaceContainerLow
    // Only the tilePlate token's alpha is used; the colour comes from surfaceContainerLow.
    val background = color.copy(alpha = ClTheme.tokens.surfaces.tilePlate.alpha)
    Box(
        modifier = modifier.clip(shape).background(background),
        contentAlignment = Alignment.Center
    ) {
        // A null state leaves the cell as an empty tinted square.
        if (state != null) {
            // Badges are switched off so a child preview never draws its own badge.
            ShortcutIcon(state, Modifier.fillMaxSize(), showBadge = false)
        }
    }
}

/**
 * Lays out children two per row, with each cell half the available width, so four children fill a
 * 2x2 grid.
 */
@Composable
fun FolderPreviewIcons(children: List<ShortcutViewState>, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Cell size comes from the width alone, e.g. 100dp wide gives 50dp cells, whatever the
        // height.
        val cellSize = maxWidth / 2
        Column {
            // An odd count leaves the last row with one cell, e.g. 3 children become rows of 2 and
            // 1.
            children.chunked(2).forEach { row ->
                Row {
                    row.forEach { child ->
                        FolderPreviewCell(child, Modifier.size(cellSize))
                    }
                }
            }
        }
    }
}

/** Draws the acronym of a retro app centered on a solid background. */
@Composable
fun RetroDefaultIcon(
    acronym: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier
) {
    val textMeasurer = rememberTextMeasurer()
    val style = LocalTextStyle.current.copy(
        color = textColor,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    Box(
        modifier
            .background(backgroundColor)
            .semantics { contentDescription = acronym }
            .drawBehind {
                // The acronym is measured at draw time and centred by halving the leftover space,
                // e.g. a 100px box with 40px-wide text starts the text at x = 30.
                val layout = textMeasurer.measure(acronym, style)
                drawText(
                    layout,
                    topLeft = Offset(
                        (size.width - layout.size.width) / 2f,
                        (size.height - layout.size.height) / 2f
                    )
                )
            }
    )
}

@Composable
fun LoadingIcon() {
    // Shows a half-transparent primaryContainer backdrop with a spinner one third of the width,
    // e.g. 90dp gives a 30dp spinner.
    BoxWithConstraints(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(Modifier.size(maxWidth / 3))
    }
}

/**
 * Renders a tile icon from an already-resolved [ShortcutViewState].
 */
@Composable
fun ShortcutIcon(
    state: ShortcutViewState,
    modifier: Modifier,
    showBadge: Boolean = true,
    /** When `null` the tinting decision is derived from the [ShortcutImageState] via [shouldTintIcon]. */
    tintOverride: Boolean? = null,
    /** Adds a drop shadow around the embedded app art. */
    artShadow: Boolean = false
) {
    val badgeState = state.badgeState
    val viewType = state.viewType
    val shortcutTitle = state.title
    val decision = state.imageState
    val shortcutEntity = state.entity
    val config = LocalShortcutStyle.current
    val look = rememberTileLook(shortcutEntity)
    // A per-entity look shape wins; otherwise the theme's tile shape is used.
    val shape = look.shape ?: tileShape()
    // An explicit override wins; otherwise iconMode is true only when the configured image role is
    // Icon.
    val outlineMode = tintOverride ?: shouldTintIcon(decision, config.iconType.role == ImageRole.Icon)
    // The tile plate is drawn only in outline mode; otherwise the container gets null.
    val containerItem: ClSurface? = if (outlineMode) ClTheme.tokens.surfaces.tilePlate else null
    // The clip comes after the container, so the content and the badge both stay inside the shape.
    val containerModifier = modifier.clSurfaceContainer(containerItem, shape).clip(shape)
    val isReady = decision is ShortcutImageState.Ready
    val mask = look.overlay
    // Non-art icons are cut to the tile's mask when one is set
    val maskModifier = if (!isReady && mask != null) {
        // The mask is drawn after the content with DstIn, so only content pixels where the mask is
        // opaque survive.
        Modifier.drawWithContent {
            drawContent()
            drawImage(mask, blendMode = BlendMode.DstIn)
        }
    } else {
        Modifier
    }

    Box(
        modifier = containerModifier.then(maskModifier),
        contentAlignment = Alignment.Center
    ) {
        // Content Rendering
        when (decision) {
            is ShortcutImageState.Ready -> {
                val requiresCrop = decision.requiresCrop
                val imageModel = decision.imageModel
                // Crop-to-tile applies only to art that requires cropping and only when
                // LocalCropArtToTile is true.
                val cropToTile = if (requiresCrop) LocalCropArtToTile.current else false
                // There are three sizing cases. Cropped art keeps its own aspect ratio clipped to
                // the shape. Uncropped art fills 80% of the box in outline mode, leaving the plate
                // visible around it (e.g. 100dp gives 80dp), and 100% otherwise. Art that needs
                // cropping without the flag simply fills the box.
                val imageModifier = if (cropToTile) {
                    Modifier.aspectRatio(imageModel.aspectRatio, false).clip(shape)
                } else if (!requiresCrop) {
                    Modifier.fillMaxSize(if (outlineMode) 0.8f else 1.0f).aspectRatio(imageModel.aspectRatio, false)
                } else {
                    Modifier.fillMaxSize()
                }
                val overlays = ClTheme.tokens.iconOverlays
                val images = LocalSurfaceImages.current
                // The request is rebuilt only when one of these keys changes, so recomposition
                // reuses the framed request.
                val request = remember(imageModel, overlays, images, shortcutEntity, viewType, artShadow) {
                    var framed = imageModel.request
                    val overlay = TileFrames.overlayFor(shortcutEntity, overlays)
                    val viewTypeName = viewType.name
                    // The overlay name is drawn in front of the art and the mask name behind it.
                    val frontName = overlay.overlay
                    val backName = overlay.mask
                    if (backName != null || frontName != null) {
                        val backFile = if (backName != null) images.fileFor(backName) else null
                        val frontFile = if (frontName != null) images.fileFor(frontName) else null
                        // The frame transformation is added only if at least one of the two files
                        // yields a FrameImage.
                        if (FrameImage.fromFile(backFile) != null || FrameImage.fromFile(frontFile) != null) {
                            val transformation = TileFrameTransformation(backFile, frontFile)
                            val builder = framed.newBuilder()
                            // This sets the request's transformation list to just the frame.
                            builder.transformations(transformation)
                            val cacheKey = framed.memoryCacheKey
                            if (cacheKey != null) {
                                // The view type's name is part of the key, so the same art framed
                                // for different view types is cached apart, e.g. key "k" becomes
                                // "k|" + viewType name + "|" + the frame's key. A request without
                                // a cache key keeps none.
                                builder.memoryCacheKey(cacheKey + "|" + viewTypeName + "|" + transformation.cacheKey)
                            }
                            framed = builder.build()
                        }
                    }
                    if (artShadow) {
                        val transformation = ArtShadowTransformation()
                        val builder = framed.newBuilder()
                        // Appends to the existing list, so the frame transformation runs before
                        // the shadow.
                        builder.transformations(framed.transformations + transformation)
                        val cacheKey = framed.memoryCacheKey
                        if (cacheKey != null) {
                            // The suffix keeps shadowed and unshadowed copies of the same art
                            // apart in the memory cache.
                            builder.memoryCacheKey(cacheKey + "|artshadow:1")
                        }
                        // The built request is the remember block's value.
                        builder.build()
                    } else {
                        framed
                    }
                }
                // When cropping to the tile, Fit is used because the modifier already matches the
                // art's aspect ratio; otherwise the state's own content scale applies.
                CLImage(
                    request,
                    imageModifier,
                    if (cropToTile) ContentScale.Fit else decision.contentScale,
                    stringResource(2131886989, shortcutTitle),
                    null
                )
            }
            is ShortcutImageState.Composite -> {
                CompositeIcon(decision, shortcutTitle)
            }
            is ShortcutImageState.FolderPreview -> {
                // An empty folder shows a folder glyph at 45% size in a secondary-alpha tint
                // instead of the grid.
                if (decision.showEmptyIcon) {
                    val color = MaterialTheme.colorScheme.onSurfaceVariant
                    val tint = color.copy(alpha = ClTheme.tokens.alphas.secondary)
                    DrawClIcon(ClIcon.Folder, null, Modifier.fillMaxSize(0.45f), tint)
                } else {
                    FolderPreviewIcons(decision.children)
                }
            }
            is ShortcutImageState.RetroDefault -> {
                RetroDefaultIcon(
                    acronym = decision.acronym,
                    backgroundColor = decision.backgroundColor,
                    textColor = decision.textColor,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The add button is labelled from the shortcut title and drawn at 45% size and 70%
            // opacity.
            ShortcutImageState.AddButton -> {
                val description = stringResource(2131886989, shortcutTitle)
                val tint = MaterialTheme.colorScheme.onSurfaceVariant
                DrawClIcon(ClIcon.AddAlt, description, Modifier.fillMaxSize(0.45f).alpha(0.7f), tint)
            }
        }

        // The badge is a nested ShortcutIcon at 30% size in the bottom-end corner, with its own
        // badge off.
        if (showBadge && badgeState != null) {
            ShortcutIcon(
                state = badgeState.badgeViewState,
                modifier = Modifier.fillMaxSize(0.3f).align(Alignment.BottomEnd),
                showBadge = false
            )
        }
    }
}

/**
 * Crops the optional background to fill the box, then fits the logo on top of it; both images take
 * the title as their description.
 */
@Composable
fun CompositeIcon(
    decision: ShortcutImageState.Composite,
    shortcutTitle: String
) {
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        decision.background?.let { bg ->
            CLImage(bg.request, Modifier.fillMaxSize(), ContentScale.Crop, shortcutTitle, null)
        }
        CLImage(decision.logo.request, Modifier.fillMaxSize(), ContentScale.Fit, shortcutTitle, null)
    }
}

/**
 * Folder previews and the add button are always tinted, and retro acronyms never are. Ready art is
 * tinted only when its image type is Icon and iconMode is on. A composite is tinted only when it
 * has no background, so a bare logo gets the plate.
 */
fun shouldTintIcon(state: ShortcutImageState, iconMode: Boolean): Boolean = when (state) {
    is ShortcutImageState.FolderPreview, ShortcutImageState.AddButton ->
        true

    is ShortcutImageState.RetroDefault ->
        false

    is ShortcutImageState.Ready ->
        state.imageType == ImageType.Icon && iconMode

    is ShortcutImageState.Composite ->
        state.background == null
}
