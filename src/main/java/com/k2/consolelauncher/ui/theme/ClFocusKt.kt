package com.k2.consolelauncher.ui.theme

import android.graphics.RuntimeShader
import android.os.Build
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.k2.consolelauncher.core.model.AmbientMotionPlan
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import unnamed.AnimatableValueReader
import unnamed.FocusLocalDefaultFactory
import unnamed.FocusSemanticsBlock
import unnamed.LocalDefaultFactory
import unnamed.RingProgressReader
import androidx.compose.runtime.State
import unnamed.ad4
import unnamed.ay6
import unnamed.b45
import kotlin.jvm.functions.Function0
import unnamed.ce7
import unnamed.da2
import kotlin.jvm.functions.Function1
import unnamed.ei8
import androidx.compose.ui.Modifier
import unnamed.fk9
import unnamed.fm
import unnamed.gk7
import androidx.compose.runtime.Composer
import unnamed.j45
import unnamed.jy
import unnamed.k15
import unnamed.kc2
import unnamed.l44
import unnamed.l5
import unnamed.ls5
import unnamed.m43
import unnamed.mx7
import unnamed.nf2
import unnamed.pe7
import unnamed.pz4
import kotlinx.coroutines.CoroutineScope
import unnamed.ri8
import unnamed.rl0
import unnamed.s41
import unnamed.t08
import unnamed.tz4
import unnamed.uz4

val LocalClCursorChoice = t08(LocalDefaultFactory(26))

val LocalClFocusSkin = t08(LocalDefaultFactory(29))

val LocalClFocusPipIndex = t08(FocusLocalDefaultFactory(0))

val LocalClFocusLapEnabled = t08(FocusLocalDefaultFactory(1))

val LocalClFocusShaderClock = t08(FocusLocalDefaultFactory(2))

val ClCursorPlayerKey = pe7<Int>("ClFocusPlayer")

val ClFocusIndicatorKey = pe7<ClFocusIndicator>("ClFocusIndicator")

val ClFocusPipIndexKey = pe7<Float>("ClFocusPipCornerProgress")

val ClFocusLapEnabledKey = pe7<Float>("ClFocusRingProgress")

val ClFocusShaderClockKey = pe7<Boolean>("ClFocusRingRotating")

val FocusInsetKey = pe7<Boolean>("ClFocusRingInset")

val FocusCornerKey = pe7<gk7>("ClFocusRingShape")

var SemanticsPropertyReceiver.clFocusPlayer: Int by ClCursorPlayerKey

var SemanticsPropertyReceiver.clFocusIndicatorState: ClFocusIndicator by ClFocusIndicatorKey

var SemanticsPropertyReceiver.clFocusPipCornerProgress: Float by ClFocusPipIndexKey

var SemanticsPropertyReceiver.clFocusRingProgress: Float by ClFocusLapEnabledKey

var SemanticsPropertyReceiver.clFocusRingRotating: Boolean by ClFocusShaderClockKey

var SemanticsPropertyReceiver.clFocusRingInset: Boolean by FocusInsetKey

var SemanticsPropertyReceiver.clFocusRingShape: gk7 by FocusCornerKey

/** Outline of [shape] whose bottom corner on the start side eases toward a 4dp radius as [progress] grows. */
fun pipCornerOutline(density: kc2, shape: gk7, size: Long, progress: Float): uz4 {
    val outline = shape.b(size, density.layoutDirection, density)
    val pipRadius = density.B0(4.0f)
    val rtl = density.layoutDirection == ad4.Rtl
    // Zero progress or a non-rounded outline skips the reshaping and returns the shape's outline
    // as is.
    if (progress != 0.0f && outline is ls5) {
        val rect = outline.g
        val bottomLeft = rect.h
        val bottomRight = rect.g
        val corner = if (rtl) bottomRight else bottomLeft
        val cornerXBits = (corner shr 32).toInt()
        // When the corner is already at or inside the 4dp pip radius on both axes, the outline is
        // returned unchanged, so progress never enlarges a corner.
        if (Float.fromBits(cornerXBits) <= pipRadius && Float.fromBits((corner and 0xffffffffL).toInt()) <= pipRadius) {
            return outline
        }
        val cornerX = Float.fromBits(cornerXBits)
        // Linear blend from the shape's own radius toward 4dp, clamped to [0, cornerX]; e.g. a
        // 12dp corner at progress 0.5 gives 8dp, and at 1.0 gives 4dp.
        val radiusX = j45.A((pipRadius - cornerX) * progress + cornerX, 0.0f, cornerX)
        val cornerY = Float.fromBits((corner and 0xffffffffL).toInt())
        val radiusY = j45.A((pipRadius - cornerY) * progress + cornerY, 0.0f, cornerY)
        // Repacks the blended radii the same way the corner was read: x in the high 32 bits, y in
        // the low 32 bits.
        val blended = (radiusY.toRawBits().toLong() and 0xffffffffL) or (radiusX.toRawBits().toLong() shl 32)
        return ls5(
            ay6(
                rect.a,
                rect.b,
                rect.c,
                rect.d,
                rect.e,
                rect.f,
                if (rtl) blended else bottomRight,
                if (rtl) bottomLeft else blended,
            )
        )
    }
    return outline
}

fun clFocusIndicator(
    modifier: Modifier,
    focusRequester: gk7,
    isFocused: Boolean,
    color: Long,
    ringColor: Long,
    glowColor: Long,
    thickness: Float,
    rotating: Boolean,
    inset: Boolean,
    onDraw: Function0?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
): Modifier {
    var focusColor = color
    // Each bit of defaults marks an omitted argument: 4 color, 8 ring color, 0x10 glow, 0x20
    // thickness, 0x80 rotating, 0x100 inset, 0x200 skin use, 0x400 extra draw.
    if ((defaults and 4) != 0) {
        focusColor = (composer.j(tz4.b) as pz4).a.a
    }
    var focusRingColor = ringColor
    if ((defaults and 8) != 0) {
        focusRingColor = s41.i
    }
    val haloColor = if ((defaults and 0x10) != 0) (composer.j(tz4.b) as pz4).a.q else glowColor
    val ringWidth = if ((defaults and 0x20) != 0) 3.0f else thickness
    val ringRotates = if ((defaults and 0x80) != 0) true else rotating
    var ringInset = inset
    if ((defaults and 0x100) != 0) {
        ringInset = false
    }
    val useSkin = (defaults and 0x200) == 0
    val drawExtra = if ((defaults and 0x400) != 0) null else onDraw

    val skin = composer.j(LocalClFocusSkin) as ClFocusSkin
    // An unfocused element never gets a ring or skin; a focused one uses the skin image only when
    // the skin is enabled and not opted out, otherwise the ring.
    val indicator = if (!isFocused) {
        ClFocusIndicator.None
    } else if (skin.enabled && useSkin) {
        ClFocusIndicator.SkinImage
    } else {
        ClFocusIndicator.Ring
    }
    val showRing = indicator == ClFocusIndicator.Ring

    val ringSpec = b45.I(currentClMotion(composer).spec(ClMotionSpeed.Fast), composer)
    val empty = Composer.Empty
    var ringAnimatable = composer.N()
    if (ringAnimatable == empty) {
        // The animatable starts at the current target so the first composition shows the ring at
        // its final state instead of animating in.
        ringAnimatable = l44.a(if (showRing) 1.0f else 0.0f)
        composer.m0(ringAnimatable)
    }
    val ringProgressAnim = ringAnimatable as fm
    val ringEffectChanged = composer.g(showRing) or composer.h(ringProgressAnim) or composer.f(ringSpec)
    var ringEffect = composer.N()
    if (ringEffectChanged || ringEffect == empty) {
        val animateRing: suspend CoroutineScope.() -> Unit = {
            if (showRing) {
                // Showing animates up with the motion spec, while hiding snaps straight to zero.
                ringProgressAnim.b(1.0f, ringSpec.value)
            } else {
                ringProgressAnim.f(0.0f)
            }
        }
        ringEffect = animateRing
        composer.m0(ringEffect)
    }
    rl0.f(ringEffect as suspend CoroutineScope.() -> Unit, composer, showRing)
    val ringProgressChanged = composer.g(showRing) or composer.h(ringProgressAnim)
    var ringProgressSource = composer.N()
    if (ringProgressChanged || ringProgressSource == empty) {
        ringProgressSource = RingProgressReader(showRing, ringProgressAnim, 0)
        composer.m0(ringProgressSource)
    }
    val ringProgress = ringProgressSource as Function0

    val player: Int?
    if (showRing) {
        composer.c0(-1975389568)
        // The pip player index is read only while the ring shows; a null result means no pip is
        // drawn.
        player = (composer.j(LocalClFocusPipIndex) as Function0).invoke() as Int?
        composer.q(false)
    } else {
        composer.c0(-1107519738)
        composer.q(false)
        player = null
    }

    val pip: FocusPip?
    if (player == null) {
        composer.c0(-1107490040)
        composer.q(false)
        pip = null
    } else {
        composer.c0(-1107490039)
        val playerNumber = player
        composer.c0(-1975386681)
        // 16L is the unspecified color
        val pipTextColor = if (focusRingColor != 16L) {
            focusRingColor
        } else {
            (composer.j(tz4.b) as pz4).a.p
        }
        composer.q(false)
        val shiftedChanged = changed shr 6
        val measurer = k15.y(0, 1, composer)
        val pipStyle = ri8.a((composer.j(tz4.b) as pz4).b.o, 0L, 0L, m43.g0, null, 0L, null, 0L, null, 0, 16777211)
        val pipChanged = composer.d(playerNumber) or
            ((((shiftedChanged and 0x70) xor 0x30) > 32 && composer.e(focusColor)) || (shiftedChanged and 0x30) == 32) or
            composer.e(pipTextColor) or
            composer.f(pipStyle)
        var cachedPip = composer.N()
        if (pipChanged || cachedPip == empty) {
            cachedPip = FocusPip(ei8.a(measurer, mx7.g(playerNumber, "P"), pipStyle, 0L, 1004), focusColor, pipTextColor, null)
            composer.m0(cachedPip)
        }
        pip = cachedPip as FocusPip
        composer.q(false)
    }

    val pipSpec = b45.I(currentClMotion(composer).fadeSpec(ClMotionSpeed.Fast), composer)
    var pipAnimatable = composer.N()
    if (pipAnimatable == empty) {
        // Like the ring, the pip animatable starts at its target so an already present pip does
        // not fade in on first composition.
        pipAnimatable = l44.a(if (pip != null) 1.0f else 0.0f)
        composer.m0(pipAnimatable)
    }
    val pipProgressAnim = pipAnimatable as fm
    val showPip = pip != null
    val pipEffectChanged = composer.h(pipProgressAnim) or composer.g(showPip) or composer.f(pipSpec)
    var pipEffect = composer.N()
    if (pipEffectChanged || pipEffect == empty) {
        val animatePip: suspend CoroutineScope.() -> Unit = {
            pipProgressAnim.b(if (showPip) 1.0f else 0.0f, pipSpec.value)
        }
        pipEffect = animatePip
        composer.m0(pipEffect)
    }
    rl0.f(pipEffect as suspend CoroutineScope.() -> Unit, composer, showPip)
    val pipProgressChanged = composer.h(pipProgressAnim)
    var pipProgressSource = composer.N()
    if (pipProgressChanged || pipProgressSource == empty) {
        pipProgressSource = AnimatableValueReader(pipProgressAnim, 0)
        composer.m0(pipProgressSource)
    }
    val pipProgress = pipProgressSource as Function0

    val plan = composer.j(LocalAmbientMotionPlan) as AmbientMotionPlan
    val lapEnabled: Boolean
    if (showRing && plan.animateFocusRing) {
        composer.c0(-1975357920)
        lapEnabled = (composer.j(LocalClFocusLapEnabled) as Function0).invoke() as Boolean
        composer.q(false)
    } else {
        composer.c0(-1106552139)
        composer.q(false)
        lapEnabled = false
    }
    val reduceMotion = composer.j(LocalClReduceMotion) as Boolean
    // The ring spins only when shown, the ambient plan allows it, laps are enabled, and reduce
    // motion is off.
    val ringSpins = showRing && lapEnabled && !reduceMotion
    val lapAngle: State?
    if (ringSpins && plan.frameCap > 0) {
        composer.c0(-1106431234)
        lapAngle = rememberCappedLapAngle(plan.frameCap, 2000, composer)
        composer.q(false)
    } else if (ringSpins) {
        composer.c0(-1106205709)
        lapAngle = l44.e(
            l44.w("clFocusRingRotation", composer, 0),
            0.0f,
            360.0f,
            fk9.Q(fk9.j0(2000, 2, nf2.b), null, 0L, 6),
            "clFocusRingAngle",
            composer,
            29112,
            0,
        )
        composer.q(false)
    } else {
        composer.c0(-1105899305)
        composer.q(false)
        lapAngle = null
    }

    val themeCursor = ClTheme.current(composer).focusCursor
    val choice = composer.j(LocalClCursorChoice) as ClFocusChoice
    // A per-user choice overrides the theme cursor field by field; a null field falls back to the
    // theme.
    val style: CursorStyle = choice.style ?: themeCursor.style
    val cursorThickness: CursorThickness = choice.thickness ?: themeCursor.thickness
    val cursor = themeCursor.copy(style = style, thickness = cursorThickness)
    // Thin, normal and thick map to 2/3, 1 and 1.5 of the base stroke.
    val thicknessScale = when (cursor.thickness.ordinal) {
        0 -> 0.6666667f
        1 -> 1.0f
        2 -> 1.5f
        else -> throw NoWhenBranchMatchedException()
    }
    // The expression reduces to 3 times the scale, e.g. 2dp for thin, 3dp normal, 4.5dp thick.
    val ringStroke = 3.0f * thicknessScale / 3.0f * 3.0f
    val metrics = FocusRingMetrics(
        da2(ringWidth + 3.0f - ringStroke).coerceAtLeast(da2(0.0f)).c,
        ringStroke,
        null,
    )
    var cachedRing = composer.N()
    if (cachedRing == empty) {
        cachedRing = FocusRingCache()
        composer.m0(cachedRing)
    }
    val cache = cachedRing as FocusRingCache

    val off = ClShaderMode.Off
    val shaderMode: Any
    if (showRing) {
        composer.c0(803053599)
        val slot = ClTheme.current(composer).shaders.focusRing
        val sdk = Build.VERSION.SDK_INT
        val stillFrame = composer.j(LocalClReduceMotion) as Boolean
        val source = slot.source
        // Runtime shaders need API 33 or later; below that, or with no source, the ring has no
        // shader.
        shaderMode = if (source != null && sdk >= 33) {
            // Reduce motion freezes the shader at the slot's still time instead of animating it.
            if (stillFrame) {
                ClShaderMode.Still(source, slot.stillTime)
            } else {
                ClShaderMode.Animated(source)
            }
        } else {
            off
        }
        composer.q(false)
    } else {
        composer.c0(803055574)
        composer.q(false)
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
    val shaderChanged = composer.f(shaderSource)
    var cachedFill = composer.N()
    // The shader is recompiled only when its source text changes, not on every recomposition.
    if (shaderChanged || cachedFill == empty) {
        var fill: FocusShaderFill? = null
        if (shaderSource != null && Build.VERSION.SDK_INT >= 33) {
            // A shader that fails to compile leaves the ring without a fill
            val shader: RuntimeShader? = try {
                l5.s()
                l5.c(shaderSource)
            } catch (e: Throwable) {
                null
            }
            if (shader != null) {
                fill = FocusShaderFill(shader, null)
            }
        }
        composer.m0(fill)
        cachedFill = fill
    }
    val fill = cachedFill as FocusShaderFill?
    val animateShader = fill != null && shaderMode is ClShaderMode.Animated
    val still = shaderMode as? ClShaderMode.Still
    // Animated or off modes use time zero as the still time.
    val stillTime = if (still != null) still.stillTime else 0.0f
    val clockSource = composer.j(LocalClFocusShaderClock) as Function0
    val shaderClock = rememberFocusShaderClock(animateShader, stillTime, clockSource, composer)
    val colors = (composer.j(tz4.b) as pz4).a
    val draw = if (fill != null) {
        FocusShaderDraw(fill, shaderClock, FocusShaderColors(colors.a, colors.f, colors.j, colors.p, colors.q, colors.n, null))
    } else {
        null
    }

    // Parameter change bits: 0x70 is the shape, 0x70000000 the inset flag
    val indicatorChanged = composer.d(indicator.ordinal) or composer.f(ringProgress)
    // Each parameter takes a 3-bit group in changed; a group value of 2 after the xor means
    // changed, larger values fall back to comparing the actual argument.
    val insetSlot = (changed and 0x70000000) xor 0x30000000
    val insetChanged = indicatorChanged or
        ((insetSlot > 536870912 && composer.g(ringInset)) || (changed and 0x30000000) == 536870912)
    val shapeSlot = (changed and 0x70) xor 0x30
    val semanticsChanged = insetChanged or
        ((shapeSlot > 32 && composer.f(focusRequester)) || (changed and 0x30) == 32) or
        composer.g(ringSpins) or
        composer.f(player) or
        composer.f(pipProgress)
    var semanticsBlock = composer.N()
    if (semanticsChanged || semanticsBlock == empty) {
        semanticsBlock = FocusSemanticsBlock(indicator, ringProgress, ringInset, focusRequester, ringSpins, player, pipProgress)
        composer.m0(semanticsBlock)
    }
    val semanticModifier = ce7.b(modifier, false, semanticsBlock as Function1)

    val readersChanged = composer.f(ringProgress) or composer.f(pipProgress) or composer.f(drawExtra) or composer.h(cache)
    val shapeChanged = ((shapeSlot > 32 && composer.f(focusRequester)) || (changed and 0x30) == 32) or readersChanged
    val colorChanged = (((changed and 0x1c00) xor 0xc00) > 2048 && composer.e(focusColor)) || (changed and 0xc00) == 2048
    val colorOrShapeChanged = colorChanged or shapeChanged
    val metricsChanged = ((insetSlot > 536870912 && composer.g(ringInset)) || (changed and 0x30000000) == 536870912) or
        colorOrShapeChanged or
        composer.f(metrics) or
        composer.h(pip) or
        composer.f(cursor)
    val ringColorChanged =
        (((changed and 0xe000) xor 0x6000) > 16384 && composer.e(focusRingColor)) || (changed and 0x6000) == 16384
    val ringColorOrMetricsChanged = metricsChanged or ringColorChanged
    val rotatingChanged =
        (((changed and 0xe000000) xor 0x6000000) > 67108864 && composer.g(ringRotates)) || (changed and 0x6000000) == 67108864
    val rotatingOrRestChanged = ringColorOrMetricsChanged or rotatingChanged
    val haloChanged =
        (((changed and 0x70000) xor 0x30000) > 131072 && composer.e(haloColor)) || (changed and 0x30000) == 131072
    // The draw block is rebuilt whenever any value it captures changes, including the lap angle
    // and shader draw.
    val drawChanged = rotatingOrRestChanged or haloChanged or composer.f(lapAngle) or composer.h(draw)
    var drawBlock = composer.N()
    if (drawChanged || drawBlock == empty) {
        val block = FocusRingDrawBlock(
            ringProgress,
            pipProgress,
            drawExtra,
            cache,
            focusRequester,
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
        composer.m0(block)
        drawBlock = block
    }
    return jy.z(semanticModifier, drawBlock as Function1)
}

/** Rounded outline grown by [amount] on every side, or null when [outline] is not rounded. */
fun expandedOutline(outline: uz4, amount: Float): ls5? {
    if (outline !is ls5) {
        return null
    }
    val rect = outline.g
    val width = rect.b()
    val grow = 2.0f * amount
    // Only the height is grown here; the width is taken from the rect and grown once below.
    val height = rect.a() + grow
    val topLeft = expandCornerRadius(amount, rect.e)
    val topRight = expandCornerRadius(amount, rect.f)
    val bottomRight = expandCornerRadius(amount, rect.g)
    val bottomLeft = expandCornerRadius(amount, rect.h)
    // The grown rectangle is placed at the origin, so callers translate it by -amount to center it
    // on the original.
    val grown = ay6(0.0f, 0.0f, width + grow, height, topLeft, topRight, bottomRight, bottomLeft)
    return ls5(grown)
}

/** Grows a packed corner radius by [amount]; square corners stay square. */
fun expandCornerRadius(amount: Float, radius: Long): Long {
    val xBits = (radius shr 32).toInt()
    // A corner with both radii at or below zero is returned unchanged so square corners stay
    // square.
    if (Float.fromBits(xBits) <= 0.0f && Float.fromBits((radius and 0xffffffffL).toInt()) <= 0.0f) {
        return radius
    }
    val grownX = Float.fromBits(xBits) + amount
    // Each axis is floored at zero, so a negative amount can shrink a corner but never make it
    // negative; e.g. 3dp with -5 becomes 0.
    val x = if (grownX < 0.0f) 0.0f else grownX
    val grownY = Float.fromBits((radius and 0xffffffffL).toInt()) + amount
    val y = if (grownY < 0.0f) 0.0f else grownY
    // Packs x into the high 32 bits and y into the low 32 bits, matching how the radius was read.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
