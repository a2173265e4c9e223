package com.k2.consolelauncher.core.presentation.components

import android.os.Build

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider

import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme

import android.graphics.BlurMaskFilter
import android.graphics.drawable.NinePatchDrawable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.drawBehind as paintBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import com.k2.consolelauncher.ui.theme.ClInnerShadow
import com.k2.consolelauncher.ui.theme.GradientBrush
import com.k2.consolelauncher.ui.theme.toPath

/**
 * Blurs what lies behind the current window by [radius]. Does nothing
 * below API 31 or when [radius] rounds to zero pixels.
 */
@Composable
fun ClBlurBehind(radius: Dp) {
    val view = LocalView.current
    // radius is converted to whole pixels before the checks, so a radius below half a pixel counts
    // as zero.
    var radiusPx = with(LocalDensity.current) { radius.roundToPx() }
    // Window background blur needs API 31, so on older devices the radius is forced to zero.
    if (Build.VERSION.SDK_INT < 31 || radiusPx <= 0) {
        radiusPx = 0
    }
    if (radiusPx == 0) return
    // Keying on both view and radius re-applies the blur when either changes. The blur is applied
    // only when the view's parent is a DialogWindowProvider. Dispose resets the radius to zero.
    DisposableEffect(view, radiusPx) {
        (view.parent as? DialogWindowProvider)?.window?.setBackgroundBlurRadius(radiusPx)
        onDispose { (view.parent as? DialogWindowProvider)?.window?.setBackgroundBlurRadius(0) }
    }
}

/**
 * Container that paints a [ClSurface]. With a nine-patch frame for the
 * surface, the frame is painted and its content colour provided to
 * [content]; otherwise a [Surface] with the surface colour (transparent
 * under a gradient), the border and the larger of both elevations.
 */
@Composable
internal fun ClSurfaceContainer(
    surface: ClSurface,
    shape: Shape,
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    elevation: Dp = 0.dp,
    contentPadding: PaddingValues? = null,
    content: @Composable () -> Unit,
) {
    // A null frame selects the plain Surface path. A non-null frame replaces the colour, border
    // and gradient with the nine-patch image.
    val stretchedFrame = rememberSurfaceFrame(surface, tint)
    val themedModifier = modifier.themeSlot(ThemeSlotNames.slotNameOf(surface, ClTheme.tokens.surfaces))

    if (stretchedFrame == null) {
        val gradient = surface.gradient
        Surface(
            modifier = themedModifier,
            shape = shape,
            color = if (gradient != null) Color.Transparent else surface.fill,
            contentColor = tint,
            shadowElevation = maxOf(surface.shadow, elevation),
            border = surfaceBorder(surface),
        ) {
            Box(
                modifier = (if (gradient != null) Modifier.background(GradientBrush(gradient), shape) else Modifier)
                    .then(if (contentPadding != null) Modifier.padding(contentPadding) else Modifier),
            ) {
                content()
            }
        }
        return
    }

    val shadowElevation = maxOf(surface.shadow, elevation)
    // The frame's contentColor is provided to content on this path, whereas the plain Surface path
    // uses tint.
    CompositionLocalProvider(LocalContentColor provides stretchedFrame.contentColor) {
        Box(
            modifier = themedModifier
                .shadow(shadowElevation)
                .surfaceNinePatchPaint(stretchedFrame.image)
                .then(if (contentPadding != null) Modifier.padding(contentPadding) else Modifier),
        ) {
            content()
        }
    }
}

/**
 * Modifier variant for surfaces whose content shouldn't be wrapped
 * in another `Box`. Returns the modifier to add to the outer node.
 *
 * With a nine-patch frame for [surfaceTag], the frame is painted over the
 * tagged modifier and shadow. Otherwise the fill is [drawBehind] when
 * given, else the surface gradient when [fill] is the surface colour,
 * else [fill]; then the inner shadow and the border.
 */
@Composable
@JvmName("surfaceContainer")
fun Modifier.clSurfaceContainer(
    surfaceTag: ClSurface?,
    cornerRadius: Shape = surfaceTag?.shape ?: RectangleShape,
    fill: Color = surfaceTag?.fill ?: Color.Unspecified,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    themeTag: String? = ThemeSlotNames.slotNameOf(surfaceTag, ClTheme.tokens.surfaces),
    drawBehind: (DrawScope.() -> Unit)? = null,
): Modifier {
    val themedBase = this.themeSlot(themeTag)
    // A shadow is added only when the surface elevation is positive. On this path, the caller has
    // no elevation override.
    val shadowModifier = if (surfaceTag != null && surfaceTag.shadow > 0.dp) {
        Modifier.shadow(surfaceTag.shadow, cornerRadius)
    } else {
        Modifier
    }
    val frame = rememberSurfaceFrame(surfaceTag, tint)
    if (frame != null) {
        return themedBase.then(shadowModifier).surfaceNinePatchPaint(frame.image)
    }

    val border = if (surfaceTag != null) surfaceBorder(surfaceTag) else null
    val borderModifier = if (border != null) Modifier.border(border, cornerRadius) else Modifier
    // The gradient applies only while fill equals the surface colour. Passing any other fill opts
    // out of the gradient.
    val gradient = if (surfaceTag != null && fill == surfaceTag.fill) surfaceTag.gradient else null
    val fillModifier = when {
        // A custom drawBehind replaces both the gradient and the solid fill.
        drawBehind != null -> Modifier.paintBehind(drawBehind)
        gradient != null -> Modifier.background(GradientBrush(gradient), cornerRadius)
        else -> Modifier.background(fill, cornerRadius)
    }
    val filled = themedBase.then(shadowModifier).then(fillModifier)
    val innerShadow = surfaceTag?.innerShadow
    // The inner shadow is drawn after the fill so it lies over it, and the border is added last so
    // it is drawn on top.
    return (if (innerShadow != null) filled.paintBehind { drawInnerShadow(innerShadow, cornerRadius) } else filled)
        .then(borderModifier)
}

/**
 * Paints the nine-patch frame of [surface] over [modifier]; returns
 * [modifier] unchanged when the surface has no frame.
 */
@Composable
fun clDockSurfaceModifier(
    modifier: Modifier,
    surface: ClSurface?,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    themeTag: String? = ThemeSlotNames.slotNameOf(surface, ClTheme.tokens.surfaces),
): Modifier {
    // The Elvis return leaves the modifier untagged as well as unpainted when there is no frame.
    val frame = rememberSurfaceFrame(surface, tint) ?: return modifier
    return modifier.themeSlot(themeTag).surfaceNinePatchPaint(frame.image)
}

/**
 * [clSurfaceContainer] that only uses [shape] when the surface has a
 * border; otherwise the fallback shape.
 */
@Composable
fun clSurfaceModifierForBorder(
    modifier: Modifier,
    surface: ClSurface?,
    shape: Shape,
    fill: Color = surface?.fill ?: Color.Unspecified,
): Modifier {
    val tint = MaterialTheme.colorScheme.onSurface
    return modifier.clSurfaceContainer(
        surface,
        if (surface == null || surface.border <= 0.dp) RectangleShape else shape,
        fill,
        tint,
    )
}

/**
 * Draws the nine-patch frame of [surface] with [modifier]'s content,
 * theme-tagging the modifier when [applyThemeTag] is set. Returns
 * [modifier] unchanged when the surface has no frame.
 */
@Composable
fun clSurfaceFrameOverlay(modifier: Modifier, surface: ClSurface?, applyThemeTag: Boolean): Modifier {
    val tint = MaterialTheme.colorScheme.onSurface
    val themeTag = ThemeSlotNames.slotNameOf(surface, ClTheme.tokens.surfaces)
    // The theme tag is computed before the early return, so it is evaluated even when no frame is
    // drawn.
    val frame = rememberSurfaceFrame(surface, tint) ?: return modifier
    val base = if (applyThemeTag) modifier.themeSlot(themeTag) else modifier
    // The draw lambda is remembered on applyThemeTag and frame, so a new frame value produces a
    // new lambda.
    return base.drawWithContent(remember(applyThemeTag, frame) { { drawSurfaceFrame(frame, applyThemeTag) } })
}

/** The border of [surface], or null when its border width isn't positive. */
fun surfaceBorder(surface: ClSurface): BorderStroke? {
    val width = surface.border
    // A zero or negative width means no border, so callers treat null as "skip the border
    // modifier".
    if (width > 0.dp) {
        return BorderStroke(width, surface.borderColor)
    }
    return null
}

/** The frame colour of [surface]'s nine-patch frame, or null without a frame. */
@Composable
fun surfaceFrameColor(surface: ClSurface?): Color? =
    rememberSurfaceFrame(surface, MaterialTheme.colorScheme.onSurface)?.frameColor

/** Returns true if a nine-patch frame will be drawn for [tag]. */
@Composable
internal fun hasSurfaceFrame(
    tag: ClSurface?,
    tint: Color = MaterialTheme.colorScheme.onSurface,
): Boolean =
    rememberSurfaceFrame(tag, tint) != null

/**
 * True when [surface] paints something: a visible fill, a border, a gradient or a nine-patch
 * frame. Without one, callers keep their plain modifier.
 */
@Composable
fun drawsSurfaceContainer(surface: ClSurface?): Boolean =
    surface != null && (
        (surface.fill.alpha > 0f && surface.alpha > 0f) || surface.border > 0.dp ||
            surface.gradient != null || hasSurfaceFrame(surface)
        )

/** Paints the nine-patch [image] stretched over the node's bounds, behind its content. */
internal fun Modifier.surfaceNinePatchPaint(image: NinePatchDrawable): Modifier = paintBehind {
    image.setBounds(0, 0, size.width.toInt(), size.height.toInt())
    drawIntoCanvas { image.draw(it.nativeCanvas) }
}

/** Draws the content, then the nine-patch frame over it. */
private fun ContentDrawScope.drawSurfaceFrame(frame: SurfaceFrame, applyThemeTag: Boolean) {
    drawContent()
    frame.image.setBounds(0, 0, size.width.toInt(), size.height.toInt())
    drawIntoCanvas { frame.image.draw(it.nativeCanvas) }
}

/** An inset shadow inside [shape]: a blurred stroke along the outline, clipped to the shape. */
private fun DrawScope.drawInnerShadow(shadow: ClInnerShadow, shape: Shape) {
    val path = shape.createOutline(size, layoutDirection, this).toPath()
    val blur = shadow.blur.toPx()
    val paint = Paint().apply {
        color = shadow.color
        style = PaintingStyle.Stroke
        strokeWidth = (shadow.spread.toPx() + blur) * 2f
    }
    if (blur > 0f) paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
    clipPath(path) { drawIntoCanvas { it.drawPath(path, paint) } }
}
