@file:JvmName("ClLayoutKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import kotlin.math.roundToInt

/**
 * Has no default, so reading this outside ProvideClLayout fails at once instead of classifying
 * with a guessed size.
 */
internal val LocalClLayout = compositionLocalOf<ClLayout> {
    error("No ClLayout provided. Wrap content in ProvideClLayout { }.")
}

/**
 * Optional override for the measured window size in dp. `null` (default) uses the measured
 * window size.
 */
internal val LocalClWindowOverride = compositionLocalOf<ClWindowOverride?> { null }

/**
 * Provides [ClLayout] classified from the composition window's `containerSize`.
 *
 * [LocalWindowInfo]'s `containerSize` is in pixels while the thresholds are dp, so it is
 * divided by the current density before classifying. When the measured size is unusable the
 * configuration's screen size in dp is used instead; [LocalClWindowOverride] replaces both.
 */
@Composable
internal fun ProvideClLayout(
    content: @Composable () -> Unit,
) {
    val size = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current.density
    val screenDp = LocalConfiguration.current
    val windowOverride = LocalClWindowOverride.current

    // Density is part of the key: it changes the px-to-dp conversion just like a resize.
    val layout = remember(
        size, density, screenDp.screenWidthDp, screenDp.screenHeightDp, windowOverride
    ) {
        // The override, when present, bypasses both the measured size and the configuration
        // fallback.
        val (w, h) = resolveDpSize(
            widthPx = size.width,
            heightPx = size.height,
            density = density,
            screenWidthDp = screenDp.screenWidthDp,
            screenHeightDp = screenDp.screenHeightDp,
            override = windowOverride,
        )
        ClLayout.forWindowClass(
            clWindowClassOf(w, h)
        )
    }
    CompositionLocalProvider(LocalClLayout provides layout, content = content)
}

/**
 * Lower bounds are inclusive: exactly 600 dp wide is Medium and exactly 640 dp tall is Expanded;
 * anything below the lowest bound, including zero, is Compact.
 */
internal fun clWindowClassOf(widthDp: Float, heightDp: Float): ClWindowClass = ClWindowClass(
    width = when {
        widthDp >= 1200f -> ClWidthClass.Large
        widthDp >= 840f -> ClWidthClass.Expanded
        widthDp >= 600f -> ClWidthClass.Medium
        else -> ClWidthClass.Compact
    },
    height = when {
        heightDp >= 640f -> ClHeightClass.Expanded
        heightDp >= 420f -> ClHeightClass.Medium
        else -> ClHeightClass.Compact
    },
)

private fun resolveDpSize(
    widthPx: Int,
    heightPx: Int,
    density: Float,
    screenWidthDp: Int,
    screenHeightDp: Int,
    override: ClWindowOverride?,
): Pair<Float, Float> {
    // Override dp values are used as given, without checking them against density or
    // configuration.
    if (override != null) return override.widthDp.toFloat() to override.heightDp.toFloat()
    val widthDp = widthPx / density
    val heightDp = heightPx / density
    // A zero or negative density would make the division above meaningless, so the configuration
    // size is used instead.
    return if (density > 0f && isUsableSize(widthPx, heightPx, screenWidthDp, screenHeightDp)) {
        widthDp to heightDp
    } else {
        screenWidthDp.toFloat() to screenHeightDp.toFloat()
    }
}

private fun isUsableSize(
    widthPx: Int,
    heightPx: Int,
    screenWidthDp: Int,
    screenHeightDp: Int,
): Boolean {
    // A zero-sized container, as before the first measure, is never usable.
    if (widthPx <= 0 || heightPx <= 0) return false
    // With no usable configuration size there is nothing to compare against, so any positive
    // measured size is accepted.
    if (screenWidthDp <= 0 || screenHeightDp <= 0) return true
    // The measured size is trusted unless its orientation disagrees with the configuration's;
    // a square on either side cannot disagree.
    return screenWidthDp == screenHeightDp ||
        widthPx == heightPx ||
        ((widthPx > heightPx) == (screenWidthDp > screenHeightDp))
}

/**
 * The current composition's window size in dp, resolved like [ProvideClLayout] but without
 * [LocalClWindowOverride].
 */
@Composable
internal fun currentWindowSize(): Pair<Float, Float> {
    val size = LocalWindowInfo.current.containerSize
    val screenDp = LocalConfiguration.current
    val density = LocalDensity.current.density
    return resolveDpSize(
        widthPx = size.width,
        heightPx = size.height,
        density = density,
        screenWidthDp = screenDp.screenWidthDp,
        screenHeightDp = screenDp.screenHeightDp,
        override = null,
    )
}

/**
 * The current composition's window size in pixels, packed as `width shl 32 or height`.
 * When the measured size is unusable, the configuration's screen size scaled by the density
 * is packed instead.
 */
@Composable
internal fun currentSizeDp(): Long = run {
    // Unlike resolveDpSize this never checks density, and the result is in pixels despite the
    // name.
    val size = LocalWindowInfo.current.containerSize
    val screenDp = LocalConfiguration.current
    val density = LocalDensity.current.density
    val widthPx = size.width
    val heightPx = size.height
    if (isUsableSize(widthPx, heightPx, screenDp.screenWidthDp, screenDp.screenHeightDp)) {
        // Height is masked to 32 bits so a sign bit cannot overwrite the width half; for example
        // 1080 by 2400 packs as 1080 shl 32 or 2400.
        widthPx.toLong() shl 32 or (
            heightPx.toLong() and 0xFFFF_FFFFL
            )
    } else {
        (screenDp.screenWidthDp * density).roundToInt().toLong() shl 32 or (
            (screenDp.screenHeightDp * density).roundToInt().toLong() and 0xFFFF_FFFFL
            )
    }
}
