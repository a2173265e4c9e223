/*
 * Draws a launcher logo bitmap in one of three styles, chosen by drawLogoArt from the render
 * ordinal: a plain image, a tilting image with a drop shadow, or an 18-layer tinted edge stack
 * with an optional runtime-shader face on top. The animated styles take their angle from
 * computeWobble, fed by rememberLogoClock (time that advances only while the ambient plan loops
 * and the host is focused) and rememberFocusNudge (a 1-to-0 pulse each time the shortcut id
 * changes). In the layered style, rememberLogoTouch lets a drag spin the logo and coast back. Its
 * grab value blends the idle wobble (grab 1) with the touch angles (grab 0), and each change to
 * its ticks counter makes the draw blocks run again.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.k2.consolelauncher.core.model.AmbientMotionPlan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalAmbientMotionPlan
import com.k2.consolelauncher.ui.theme.LocalIsFocused
import com.k2.consolelauncher.ui.theme.ambientFrames
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun drawLogoBitmap(art: Bitmap, modifier: Modifier) {
  val image = remember(art) { art.asImageBitmap() }
  Image(image, null, modifier)
}

@Composable
internal fun drawShaderLogo(shaded: Bitmap, art: Bitmap, clock: LogoClock, reveal: State<Float>, touch: LogoTouch) {
  val image = remember(shaded) { shaded.asImageBitmap() }
  // The texture is sampled by the runtime shader; the edge width follows the logo height.
  val shader = remember(art) {
    newLogoShader().also { created ->
      setLogoTexture(created, BitmapShader(art, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
      // The edge width grows with the image height and has a floor of 3 before the 0.9 factor. For
      // example, a height of 280 gives 20 × 0.9 = 18, and a height of 28 gives 3 × 0.9 = 2.7.
      setLogoEdge(created, maxOf(3, shaded.height / 14) * 0.9f)
    }
  }
  Image(
    image,
    null,
    Modifier.fillMaxSize().graphicsLayer {
      // Reading ticks subscribes this layer block, so it runs again whenever the gesture or fling
      // code bumps the counter.
      touch.ticks.intValue
      val grabbed = touch.grab.value
      rotationY = computeWobble(clock.seconds.value, reveal.value) * grabbed + touch.spin.yaw * (1f - grabbed)
      rotationX = touch.spin.pitch * (1f - grabbed)
      renderEffect = RenderEffect.createShaderEffect(shader).asComposeRenderEffect()
    },
  )
}

@Composable
internal fun drawLogoArt(art: LogoArt, render: LogoRender, id: ShortcutId, modifier: Modifier, scale: Float) {
  val bitmap = art.bitmap
  BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
    // The logo is a square whose side is the smaller constraint times scale.
    val logoModifier = Modifier.size(min(maxWidth, maxHeight) * scale)
    when (render.ordinal) {
      0 -> drawLogoBitmap(bitmap, logoModifier)
      1 -> drawFocusedLogo(bitmap, id, logoModifier)
      else -> drawLogoLayers(bitmap, bitmap, null, id, logoModifier)
    }
  }
}

@Composable
internal fun drawLogoLayers(art: Bitmap, shaded: Bitmap, reveal: Bitmap?, id: ShortcutId, region: Modifier) {
  val artImage = remember(art) { art.asImageBitmap() }
  val shadedImage = remember(shaded) { shaded.asImageBitmap() }
  val clock = rememberLogoClock()
  val nudge = rememberFocusNudge(id)
  val reduceMotion = rememberClMotion().reduceMotion
  val wobble = { computeWobble(clock.seconds.value, nudge.value) }
  val touch = rememberLogoTouch(wobble, reduceMotion)
  // Tints for the stacked edge layers, light to dark.
  val edgeTints = remember {
    // With index / 17, the first tint is exactly the light colour and the eighteenth is exactly
    // the dark colour.
    List(18) { index ->
      ColorFilter.tint(lerp(Color(0xFFFFD27A), Color(0xFF5A310F), index / 17f))
    }
  }
  val hasReveal = Build.VERSION.SDK_INT >= 33 && reveal != null
  Box(Modifier.fillMaxSize().then(touch.modifier), contentAlignment = Alignment.Center) {
    Box(
      region.drawBehind {
        touch.ticks.intValue
        val grabbed = touch.grab.value
        val yaw = computeWobble(clock.seconds.value, nudge.value) * grabbed + touch.spin.yaw * (1f - grabbed)
        // The step is the per-layer horizontal shift and keeps the sign of yaw. For example, width
        // 200 and yaw 75 give 0.8 px, so the lightest layer (index 0) is offset by 18 × 0.8 = 14.4
        // px and the darkest by 0.8 px. The darkest layer is drawn last, so it sits on top.
        val step = size.width * 0.004f * (yaw / 75f)
        val dstSize = IntSize(size.width.toInt(), size.height.toInt())
        edgeTints.forEachIndexed { index, tint ->
          translate(left = step * (edgeTints.size - index)) {
            drawImage(shadedImage, dstSize = dstSize, colorFilter = tint)
          }
        }
        // When the shader face is shown, it replaces this plain art pass; otherwise the art is
        // drawn over the stack, with its brightness pulsing.
        if (!hasReveal) {
          drawImage(artImage, dstSize = dstSize, colorFilter = createPulseColorFilter(clock.phase.value))
        }
      },
    ) {
      if (hasReveal && Build.VERSION.SDK_INT >= 33) {
        // Passes art as the shaded image and reveal as the shader texture, with the nudge used as
        // the wobble amplitude.
        drawShaderLogo(art, reveal!!, clock, nudge, touch)
      }
    }
  }
}

@Composable
internal fun drawFocusedLogo(art: Bitmap, id: ShortcutId, modifier: Modifier) {
  val image = remember(art) { art.asImageBitmap() }
  val clock = rememberLogoClock()
  val nudge = rememberFocusNudge(id)
  val density = LocalDensity.current
  val shadowOffset = with(density) { 10.dp.toPx() }
  val wobble = { computeWobble(clock.seconds.value, nudge.value) }
  // The pitch sways by up to ±6 degrees on a slower 0.7 rad/s cycle than the yaw wobble.
  val sway = { sin(clock.seconds.value * 0.7f) * 6f }
  Box(contentAlignment = Alignment.Center) {
    // The shadow image is drawn first, 10 dp lower and tinted 55% black. It gets the same
    // rotations as the logo, so it tilts along with it.
    val shadowTint = ColorFilter.tint(Color.Black.copy(alpha = 0.55f))
    Image(
      bitmap = image,
      contentDescription = null,
      modifier = modifier.graphicsLayer {
        rotationY = wobble()
        rotationX = sway()
        cameraDistance = 12f * density.density
        translationY = shadowOffset
      },
      colorFilter = shadowTint,
    )
    Image(
      image,
      null,
      modifier.graphicsLayer {
        rotationY = wobble()
        rotationX = sway()
        cameraDistance = 12f * density.density
      },
    )
  }
}

internal fun createPulseColorFilter(t: Double): ColorMatrixColorFilter {
  // The brightness level ranges from 0.48 to 1.08; at t = 0 it is cos(0.5) × 0.3 + 0.78 ≈ 1.04.
  // Only RGB are scaled, and alpha stays at 1.
  val level = (cos(t + 0.5) * 0.3f + 0.78f).toFloat()
  val matrix = ColorMatrix().apply { setToScale(level, level, level, 1f) }
  return ColorMatrixColorFilter(matrix)
}

internal fun isOpaquePixel(y: Int, x: Int, width: Int, pixels: IntArray): Boolean {
  // Pixels are packed ARGB in row-major order: the index is width × y + x (width 100, y 2, x 5
  // gives index 205). A pixel counts as opaque when its alpha byte is 240 or more.
  return pixels[width * y + x] ushr 24 >= 240
}

internal fun computeWobble(time: Float, amplitude: Float): Float {
  // An amplitude of 0 gives ±11 degrees of idle sway. An amplitude of 1 gives 59 to 81 degrees,
  // clamped to 75. The clamp matches the yaw limit used by the touch spin.
  return (amplitude * 70.0f + sin(time) * 11.0f).coerceIn(-75.0f, 75.0f)
}

@Composable
internal fun rememberFocusNudge(id: ShortcutId): State<Float> {
  val motion = rememberClMotion()
  val nudge = remember { Animatable(0f) }
  // Also runs on first composition, so a newly shown logo starts with a full nudge.
  LaunchedEffect(id) {
    nudge.snapTo(1f)
    nudge.animateTo(0f, motion.effectsSpec(ClMotionSpeed.Slow))
  }
  return nudge.asState()
}

/** The clock only advances while the ambient plan loops and the host reports focus. */
@Composable
internal fun rememberLogoClock(): LogoClock {
  val clockMs = remember { mutableLongStateOf(0L) }
  val plan: AmbientMotionPlan = LocalAmbientMotionPlan.current
  // LocalIsFocused holds a function, and it is called only when the plan loops.
  val animating = if (plan.topLoops) LocalIsFocused.current() else false
  if (animating) {
    // The effect leaves composition when animating turns false, which cancels it and freezes
    // clockMs. It starts again when animating turns true.
    LaunchedEffect(Unit) {
      val start = withInfiniteAnimationFrameMillis { it }
      // Resume from the last shown time instead of jumping ahead.
      val offset = start - clockMs.longValue
      ambientFrames(plan.frameRate) { frameMs -> clockMs.longValue = frameMs - offset }
    }
  }
  // Remembered once, so callers keep the same LogoClock. Seconds is a Float for the trig
  // functions; phase is a Double for the pulse filter.
  return remember {
    LogoClock(
      derivedStateOf { clockMs.longValue / 1000f },
      derivedStateOf { clockMs.longValue / 1000.0 },
    )
  }
}

@Composable
private fun rememberLogoTouch(angle: () -> Float, reduceMotion: Boolean): LogoTouch {
  val motion = rememberClMotion()
  val scope = rememberCoroutineScope()
  val spin = remember { LogoTouchSpin() }
  val grab = remember { Animatable(1f) }
  val touch = remember { LogoTouch(spin, grab) }
  // pointerInput is keyed on Unit and never restarts, so the latest angle lambda is read through
  // this updated state.
  val currentAngle = rememberUpdatedState(angle)
  val settleSpec = remember(motion) { motion.effectsSpec(ClMotionSpeed.Slow) }
  // Holds the running coast job, so the next drag cancels it before taking over the spin.
  val fling = remember { arrayOfNulls<Job>(1) }
  touch.modifier = if (reduceMotion) {
    Modifier
  } else {
    Modifier.pointerInput(Unit) {
      awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val change = awaitTouchSlopOrCancellation(down.id) { slopChange, _ -> slopChange.consume() }
          ?: return@awaitEachGesture
        fling[0]?.cancel()
        val velocityTracker = VelocityTracker()
        // Pick the spin up from where the idle wobble currently shows the logo.
        val target = currentAngle.value.invoke()
        val grabbed = grab.value
        val yaw = target * grabbed + (1f - grabbed) * spin.yaw
        val pitch = (1f - grab.value) * spin.pitch
        // Animatable.snapTo suspends, and the restricted pointer scope cannot call it directly, so
        // it is launched in the composition scope.
        scope.launch { grab.snapTo(0f) }
        spin.yaw = yaw.coerceIn(-75f, 75f)
        spin.pitch = pitch.coerceIn(-35f, 35f)
        spin.yawVelocity = 0f
        spin.pitchVelocity = 0f
        spin.dragging = true
        touch.ticks.intValue++
        spin.dragBy(change.positionChange().x, change.positionChange().y)
        velocityTracker.addPosition(change.uptimeMillis, change.position)
        drag(change.id) { dragChange ->
          spin.dragBy(dragChange.positionChange().x, dragChange.positionChange().y)
          velocityTracker.addPosition(dragChange.uptimeMillis, dragChange.position)
          touch.ticks.intValue++
          dragChange.consume()
        }
        val velocity = velocityTracker.calculateVelocity()
        spin.dragging = false
        // Release velocity in px/s becomes deg/s at a factor of 0.35, capped at ±720; for example,
        // 1000 px/s gives 350. The Y axis is negated, so the pitch turns opposite to the finger's
        // Y velocity.
        spin.yawVelocity = (velocity.x * 0.35f).coerceIn(-720f, 720f)
        spin.pitchVelocity = (-velocity.y * 0.35f).coerceIn(-720f, 720f)
        fling[0] = scope.launch {
          coroutineScope {
            // Grab eases back to 1 at the same time as the coast runs, fading the display from the
            // spin back to the idle wobble.
            launch { grab.animateTo(1f, settleSpec) }
            launch {
              // Coast the released spin with exponential decay until it settles.
              var last = withInfiniteAnimationFrameMillis { it }
              while (spin.dragging || abs(spin.yawVelocity) >= 2f || abs(spin.pitchVelocity) >= 2f) {
                val now = withInfiniteAnimationFrameMillis { it }
                val dt = (now - last) / 1000f
                if (!spin.dragging) {
                  // Velocity decays by e^(-3.5 s⁻¹ × dt), about 0.946 per 16 ms frame. Position is
                  // integrated before the decay is applied.
                  val decay = exp(-3.5f * dt)
                  spin.yaw = spin.yawVelocity * dt + spin.yaw
                  spin.pitch = spin.pitchVelocity * dt + spin.pitch
                  // Hitting the yaw (75) or pitch (35) limit stops motion on that axis instead of
                  // letting it bounce.
                  spin.yawVelocity = if (abs(spin.yaw) >= 75f) 0f else spin.yawVelocity * decay
                  spin.pitchVelocity = if (abs(spin.pitch) >= 35f) 0f else spin.pitchVelocity * decay
                  spin.yaw = spin.yaw.coerceIn(-75f, 75f)
                  spin.pitch = spin.pitch.coerceIn(-35f, 35f)
                  if (abs(spin.yawVelocity) < 2f) {
                    spin.yawVelocity = 0f
                  }
                  if (abs(spin.pitchVelocity) < 2f) {
                    spin.pitchVelocity = 0f
                  }
                }
                // The ticks counter is bumped every frame until both velocities fall below 2
                // deg/s, which ends the loop.
                touch.ticks.intValue++
                last = now
              }
            }
          }
        }
      }
    }
  }
  return touch
}
