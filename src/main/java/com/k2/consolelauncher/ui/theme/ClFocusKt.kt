/*
 * Draws a Compose focus indicator around an element and publishes its state through semantics. The
 * clFocusIndicator modifier reads theme tokens, the user's cursor choice and several composition
 * locals, and picks between no indicator, a skin image and a drawn ring. It then builds animated
 * progress values, an optional player pip, an optional rotation angle and an optional
 * runtime-shader fill, and hands them to a semantics applier and a draw block on the same modifier
 * chain. The outline helpers reshape rounded outlines: one eases the bottom start corner toward
 * the pip's radius, and the others grow every edge and corner by an amount.
 */
@file:JvmName("ClFocusKt")

package com.k2.consolelauncher.ui.theme

import android.graphics.RuntimeShader
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import unnamed.FocusStyleApplier

/** The user's cursor choice; a null field keeps the theme's. */
val LocalClCursorChoice = staticCompositionLocalOf { ClFocusChoice() }

/**
 * A skin whose hoverImage is set makes focused elements that allow skins use the SkinImage
 * indicator instead of the drawn ring.
 */
val LocalClFocusSkin = staticCompositionLocalOf { ClFocusSkin() }

/** Reads the player number shown in the focus pip; null draws no pip. */
val LocalClFocusPipIndex = staticCompositionLocalOf<() -> Int?> { { null } }

/** Reads whether the focus ring laps (spins). */
val LocalClFocusLapEnabled = staticCompositionLocalOf<() -> Boolean> { { false } }

/** Reads whether the focus shader clock keeps requesting frames. */
val LocalClFocusShaderClock = staticCompositionLocalOf<() -> Boolean> { { true } }

/**
 * Semantics keys that record the indicator kind, its progress values, rotation, inset and shape on
 * the element's node.
 */
val clFocusPlayerKey = SemanticsPropertyKey<Int>("ClFocusPlayer")

val clFocusIndicatorKey = SemanticsPropertyKey<ClFocusIndicator>("ClFocusIndicator")

val clFocusPipCornerProgressKey = SemanticsPropertyKey<Float>("ClFocusPipCornerProgress")

val clFocusRingProgressKey = SemanticsPropertyKey<Float>("ClFocusRingProgress")

val clFocusRingRotatingKey = SemanticsPropertyKey<Boolean>("ClFocusRingRotating")

val clFocusRingInsetKey = SemanticsPropertyKey<Boolean>("ClFocusRingInset")

val clFocusRingShapeKey = SemanticsPropertyKey<Shape>("ClFocusRingShape")

/**
 * Each receiver property reads and writes its value through the key of the same name above.
 */
var SemanticsPropertyReceiver.clFocusPlayer: Int by clFocusPlayerKey

var SemanticsPropertyReceiver.clFocusIndicatorState: ClFocusIndicator by clFocusIndicatorKey

var SemanticsPropertyReceiver.clFocusPipCornerProgress: Float by clFocusPipCornerProgressKey

var SemanticsPropertyReceiver.clFocusRingProgress: Float by clFocusRingProgressKey

var SemanticsPropertyReceiver.clFocusRingRotating: Boolean by clFocusRingRotatingKey

var SemanticsPropertyReceiver.clFocusRingInset: Boolean by clFocusRingInsetKey

var SemanticsPropertyReceiver.clFocusRingShape: Shape by clFocusRingShapeKey

/** Outline of [shape] whose bottom corner on the start side eases toward a 4dp radius as [progress] grows. */
fun pipCornerOutline(density: DrawScope, shape: Shape, size: Size, progress: Float): Outline {
    val outline = shape.createOutline(size, density.layoutDirection, density)
    val pipRadius = with(density) { 4.0f.dp.toPx() }
    val rtl = density.layoutDirection == LayoutDirection.Rtl
    // A progress of zero, or any outline that is not a rounded rectangle, returns the shape's own
    // outline untouched.
    if (progress != 0.0f && outline is Outline.Rounded) {
        val rect = outline.roundRect
        val bottomLeft = rect.bottomLeftCornerRadius
        val bottomRight = rect.bottomRightCornerRadius
        // The start side follows layout direction, so RTL reshapes the bottom-right corner instead
        // of the bottom-left.
        val corner = if (rtl) bottomRight else bottomLeft
        // Corners already no larger than the pip radius on both axes are left as they are, so the
        // pip never rounds a tighter corner.
        if (corner.x <= pipRadius && corner.y <= pipRadius) {
            return outline
        }
        val cornerX = corner.x
        // Linear blend from the corner's radius toward the pip radius, clamped so it can only
        // shrink. For example, a 12px corner with an 8px pip radius at progress 0.5 gives 10px. An
        // axis smaller than the pip stays at its own size.
        val radiusX = ((pipRadius - cornerX) * progress + cornerX).coerceIn(0.0f, cornerX)
        val cornerY = corner.y
        val radiusY = ((pipRadius - cornerY) * progress + cornerY).coerceIn(0.0f, cornerY)
        val blended = CornerRadius(radiusX, radiusY)
        return Outline.Rounded(
            RoundRect(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom,
                rect.topLeftCornerRadius,
                rect.topRightCornerRadius,
                if (rtl) blended else bottomRight,
                if (rtl) bottomLeft else blended,
            )
        )
    }
    return outline
}

/**
 * Draws the theme's focus ring (or leaves room for the skin image) around this element while
 * [isFocused]: the ring, its optional player pip, lap rotation and shader fill, plus the
 * semantics that describe it.
 */
@Composable
@JvmName("clFocusIndicator")
fun Modifier.clFocusIndicator(
    shape: Shape,
    isFocused: Boolean,
    color: Color = MaterialTheme.colorScheme.primary,
    ringColor: Color = Color.Unspecified,
    glowColor: Color = MaterialTheme.colorScheme.onSurface,
    thickness: Dp = 3.dp,
    rotating: Boolean = true,
    inset: Boolean = false,
    useSkin: Boolean = true,
    visibleHeight: (() -> Float)? = null,
): Modifier {
    val focusColor = color
    val focusRingColor = ringColor
    val haloColor = glowColor
    val ringWidth = thickness.value
    val ringRotates = rotating
    val ringInset = inset

    val skin = LocalClFocusSkin.current
    // Unfocused elements get no indicator. A focused element shows the skin image only when the
    // skin has one and the caller allows skins; otherwise it gets the ring.
    val indicator = if (!isFocused) {
        ClFocusIndicator.None
    } else if (skin.hoverImage && useSkin) {
        ClFocusIndicator.SkinImage
    } else {
        ClFocusIndicator.Ring
    }
    val showRing = indicator == ClFocusIndicator.Ring

    // rememberUpdatedState lets the running effect use the latest motion spec without restarting
    // when the spec changes.
    val ringSpec = rememberUpdatedState(rememberClMotion().spatialSpec<Float>(ClMotionSpeed.Fast))
    // The start value depends on the first composition, so a ring already shown then appears at
    // full size without animating in.
    val ringProgressAnim = remember { Animatable(if (showRing) 1.0f else 0.0f) }
    LaunchedEffect(showRing) {
        if (showRing) {
            ringProgressAnim.animateTo(1.0f, ringSpec.value)
        } else {
            // Hiding snaps to zero with no exit animation.
            ringProgressAnim.snapTo(0.0f)
        }
    }
    // The lambda returns zero as soon as the ring is hidden, even before the effect has snapped
    // the Animatable, so a stale value is never drawn.
    val ringProgress: () -> Float = remember(showRing, ringProgressAnim) {
        { if (showRing) ringProgressAnim.value else 0.0f }
    }

    // The player number is only read while the ring shows, so a skin image or an unfocused element
    // never gets a pip.
    val player: Int? = if (showRing) LocalClFocusPipIndex.current.invoke() else null

    val pip: FocusPip?
    if (player == null) {
        pip = null
    } else {
        val playerNumber = player
        // Pip text uses the explicit ring colour when one is given; otherwise it uses the surface
        // colour.
        val pipTextColor = if (focusRingColor != Color.Unspecified) {
            focusRingColor
        } else {
            MaterialTheme.colorScheme.surface
        }
        val measurer = rememberTextMeasurer()
        val pipStyle = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
        // The label "P" plus the number is measured once per number, colour and style, not on
        // every recomposition.
        pip = remember(playerNumber, focusColor, pipTextColor, pipStyle) {
            FocusPip(measurer.measure("P$playerNumber", pipStyle), focusColor, pipTextColor)
        }
    }

    val pipSpec = rememberUpdatedState(rememberClMotion().effectsSpec<Float>(ClMotionSpeed.Fast))
    val pipProgressAnim = remember { Animatable(if (pip != null) 1.0f else 0.0f) }
    val showPip = pip != null
    LaunchedEffect(showPip) {
        pipProgressAnim.animateTo(if (showPip) 1.0f else 0.0f, pipSpec.value)
    }
    val pipProgress: () -> Float = remember(pipProgressAnim) { { pipProgressAnim.value } }

    val plan = LocalAmbientMotionPlan.current
    // Lapping needs the ring to show, the ambient motion plan to allow rotation, and the local
    // switch to be on.
    val lapEnabled: Boolean = if (showRing && plan.ringRotates) {
        LocalClFocusLapEnabled.current.invoke()
    } else {
        false
    }
    val reduceMotion = LocalReducedMotion.current
    val ringSpins = showRing && lapEnabled && !reduceMotion
    // A positive frame interval from the motion plan uses a capped lap angle; otherwise a
    // free-running linear 0 to 360 degree transition loops every 2000 ms.
    val lapAngle: State<Float>? = if (ringSpins && plan.frameIntervalMs > 0) {
        rememberCappedLapAngle(plan.frameIntervalMs, 2000)
    } else if (ringSpins) {
        rememberInfiniteTransition("clFocusRingRotation").animateFloat(
            0.0f,
            360.0f,
            infiniteRepeatable(tween(2000, easing = LinearEasing)),
            "clFocusRingAngle",
        )
    } else {
        null
    }

    val themeCursor = ClTheme.tokens.focus
    val choice = LocalClCursorChoice.current
    // Each field of the user's cursor choice overrides the theme's only when it is not null.
    val style: CursorStyle = choice.style ?: themeCursor.style
    val cursorThickness: CursorThickness = choice.thickness ?: themeCursor.thickness
    val cursor = themeCursor.copy(style = style, thickness = cursorThickness)
    // Thickness ordinals 0, 1 and 2 scale the stroke by two thirds, one and one and a half.
    val thicknessScale = when (cursor.thickness.ordinal) {
        0 -> 0.6666667f
        1 -> 1.0f
        2 -> 1.5f
        else -> throw NoWhenBranchMatchedException()
    }
    // This works out to 3 times the scale, so 2, 3 or 4.5 dp.
    val ringStroke = 3.0f * thicknessScale / 3.0f * 3.0f
    // The first metric is the thickness plus 3 minus the stroke, floored at zero. For example, 3dp
    // with the thickest cursor gives 3 + 3 − 4.5 = 1.5dp, and 1dp with it gives 0.
    val metrics = FocusRingMetrics(
        (ringWidth + 3.0f - ringStroke).dp.coerceAtLeast(0.0f.dp),
        ringStroke.dp,
    )
    val cache = remember { FocusRingCache() }

    val off = ClShaderMode.Off
    val shaderMode: ClShaderMode
    if (showRing) {
        val slot = ClTheme.tokens.shaders.focus
        val sdk = Build.VERSION.SDK_INT
        val stillFrame = LocalReducedMotion.current
        val source = slot.source
        // RuntimeShader needs API 33, so older devices and themes without a focus shader use no
        // fill. Reduced motion freezes the shader at the slot's still time.
        shaderMode = if (source != null && sdk >= 33) {
            if (stillFrame) {
                ClShaderMode.Still(source, slot.still)
            } else {
                ClShaderMode.Animated(source)
            }
        } else {
            off
        }
    } else {
        shaderMode = off
    }
    val shaderSource: String? = if (shaderMode == off) {
        null
    } else if (shaderMode is ClShaderMode.Animated) {
        shaderMode.source
    } else if (shaderMode is ClShaderMode.Still) {
        shaderMode.source
    } else {
        throw NoWhenBranchMatchedException()
    }
    // The shader is compiled once per source string, so switching between still and animated modes
    // with the same source reuses it.
    val fill: FocusShaderFill? = remember(shaderSource) {
        var fill: FocusShaderFill? = null
        if (shaderSource != null && Build.VERSION.SDK_INT >= 33) {
            // A shader that fails to compile leaves the ring without a fill
            val shader: RuntimeShader? = try {
                RuntimeShader(shaderSource)
            } catch (e: Throwable) {
                null
            }
            if (shader != null) {
                fill = FocusShaderFill(shader)
            }
        }
        fill
    }
    // Only an animated mode with a compiled fill drives the clock; a still mode passes its fixed
    // time instead, and every other case uses zero.
    val animateShader = fill != null && shaderMode is ClShaderMode.Animated
    val still = shaderMode as? ClShaderMode.Still
    val stillTime = if (still != null) still.time else 0.0f
    val clockSource = LocalClFocusShaderClock.current
    val shaderClock = rememberFocusShaderClock(animateShader, stillTime, clockSource)
    val colors = MaterialTheme.colorScheme
    val draw = if (fill != null) {
        FocusShaderDraw(
            fill,
            shaderClock,
            FocusShaderColors(colors.primary, colors.secondary, colors.tertiary, colors.surface, colors.onSurface, colors.background),
        )
    } else {
        null
    }

    // The progress values go in as lambdas, so they are read wherever the applier and drawer
    // invoke them, not during this composition.
    val semanticsBlock = remember(indicator, ringProgress, ringInset, shape, ringSpins, player, pipProgress) {
        FocusStyleApplier(indicator, ringProgress, ringInset, shape, ringSpins, player, pipProgress)
    }
    // The false argument keeps descendants' semantics unmerged into this node.
    val semanticModifier = semantics(false, semanticsBlock)

    val drawBlock = remember(
        ringProgress, pipProgress, visibleHeight, cache, shape, focusColor, ringInset, metrics, pip,
        cursor, focusRingColor, ringRotates, haloColor, lapAngle, draw,
    ) {
        FocusRingDrawer(
            ringProgress,
            pipProgress,
            visibleHeight,
            cache,
            shape,
            focusColor,
            ringInset,
            metrics,
            pip,
            cursor,
            focusRingColor,
            ringRotates,
            haloColor,
            lapAngle,
            draw,
        )
    }
    return semanticModifier.drawWithContent(drawBlock)
}

/** Rounded outline grown by [amount] on every side, or null when [outline] is not rounded. */
fun expandedOutline(outline: Outline, amount: Float): Outline.Rounded? {
    // Only rounded outlines are grown; callers receive null for other outline kinds.
    if (outline !is Outline.Rounded) {
        return null
    }
    val rect = outline.roundRect
    val width = rect.width
    val grow = 2.0f * amount
    val height = rect.height + grow
    val topLeft = expandCornerRadius(amount, rect.topLeftCornerRadius)
    val topRight = expandCornerRadius(amount, rect.topRightCornerRadius)
    val bottomRight = expandCornerRadius(amount, rect.bottomRightCornerRadius)
    val bottomLeft = expandCornerRadius(amount, rect.bottomLeftCornerRadius)
    // The grown rectangle is placed at the origin rather than at rect.left − amount, so its
    // position is relative to its own top-left. A 100×40 rect with an amount of 3 becomes 106×46.
    val grown = RoundRect(0.0f, 0.0f, width + grow, height, topLeft, topRight, bottomRight, bottomLeft)
    return Outline.Rounded(grown)
}

/** Grows a corner radius by [amount]; square corners stay square. */
fun expandCornerRadius(amount: Float, radius: CornerRadius): CornerRadius {
    // A corner with no radius on either axis stays square; growing it would round a sharp corner.
    if (radius.x <= 0.0f && radius.y <= 0.0f) {
        return radius
    }
    val grownX = radius.x + amount
    // A negative amount shrinks the radius, but never below zero. For example, a 4px radius with
    // an amount of −6 becomes 0.
    val x = if (grownX < 0.0f) 0.0f else grownX
    val grownY = radius.y + amount
    val y = if (grownY < 0.0f) 0.0f else grownY
    return CornerRadius(x, y)
}
