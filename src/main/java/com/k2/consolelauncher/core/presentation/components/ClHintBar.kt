package com.k2.consolelauncher.core.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.pause.pauseChromeSurface
import com.k2.consolelauncher.core.presentation.usesPointerInput
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.icons.LocalClIconSet
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** When true, hints stay visible even while a screen state is focused. */
val LocalClHintIgnoresScreenState = staticCompositionLocalOf { false }

val ClHintKey = SemanticsPropertyKey<ClHint>("ClHint")

/**
 * The hint bar — renders a row of [ClHint]s, showing glyphs appropriate for the input in use:
 *  - **controller connected** → every hint, with its button prompts or the hint's own [icon].
 *  - **no controller, pointer input** → only the hints that carry an `onClick`, as tappable
 *    labels without button prompts.
 *  - **no controller, no pointer input** → renders NOTHING.
 *
 * The connected state reaches it through CompositionLocals — [LocalButtonPromptConfig]
 * (`useShapePrompts`, `controllerConnected`, `swapABXY`) and [usesPointerInput]; no ViewModel
 * is needed.
 *
 * **Suppressed entirely while a screen state is focused** (see [hasScreenState]), unless
 * [LocalClHintIgnoresScreenState] says otherwise.
 */
@Composable
fun ClHintBar(
    hints: List<ClHint>,
    modifier: Modifier = Modifier,
    style: ClHintBarStyle = ClHintBarStyle(),
) {
    val config = LocalButtonPromptConfig.current
    val useShapePrompts = config.useShapePrompts
    val swapABXY = config.swapABXY
    val connected = config.controllerConnected
    // Checked before any hint is measured, so a focused screen state skips all text measurement
    // and draws nothing at all.
    if (hasScreenState()) return
    val shown = hintsForInput(connected, usesPointerInput(), hints)
    // No controller and nothing touch-labelled survives → don't even open the Row.
    if (!connected && shown.isEmpty()) return

    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()
    val textStyle = LocalTextStyle.current.merge(style.textStyle ?: MaterialTheme.typography.labelLarge)
    val motion = rememberClMotion()
    // Width in px of each hint: its glyphs (each with a key gap) plus its label.
    val widths = shown.map { hint ->
        val textWidth = measurer.measure(hint.label, textStyle, softWrap = false, maxLines = 1).size.width
        // A hint with no buttons but a glyph counts as one glyph; a hint with buttons ignores its
        // glyph, matching what ClHintItem draws.
        val glyphs = if (hint.buttons.isEmpty() && hint.icon != null) 1 else hint.buttons.size
        val glyphPx = with(density) { style.glyphSize.roundToPx() }
        (with(density) { style.keyGap.roundToPx() } + glyphPx) * glyphs + textWidth
    }
    val gapPx = with(density) { style.gap.roundToPx() }
    // One line of text, but never shorter than a glyph when any hint shows one.
    val rowHeight = if (shown.any { hint -> (if (hint.buttons.isEmpty() && hint.icon != null) 1 else hint.buttons.size) != 0 }) {
        // Measuring an empty string gives the height of one line in this text style.
        measurer.measure("", textStyle).size.height.coerceAtLeast(with(density) { style.glyphSize.roundToPx() })
    } else {
        measurer.measure("", textStyle).size.height
    }
    val priorities = shown.map { it.priority }
    // The widths and priorities lists share indices with shown, and hintsThatFit returns indices
    // into that list.
    val fit = HintFit(widths, priorities, gapPx, rowHeight, style.align)

    // Stays null until the first layout reports the Row width, so the first frame draws no hints.
    val availableWidth = remember { mutableStateOf<Int?>(null) }
    // Hints that appear after the first composition fade in.
    val composedOnce = remember { mutableStateOf(false) }
    // Runs after every successful composition, so only hints composed after the first frame start
    // faded out.
    SideEffect { composedOnce.value = true }

    val icons = LocalClIconSet.current
    // Whether the current icon set covers every button prompt among the hints.
    val iconsAvailable = remember(icons, hints, swapABXY, useShapePrompts) {
        hints.flatMap { it.buttons }
            .map { swapFaceButtons(it, swapABXY) }
            .all { button -> resolveToken(button, useShapePrompts)?.let { icons.hasIcon(it) } ?: true }
    }

    CompositionLocalProvider(showIconsAmbient provides iconsAvailable) {
        Row(
            modifier = modifier.fillMaxWidth().onSizeChanged { availableWidth.value = it.width },
            horizontalArrangement = Arrangement.spacedBy(style.gap, fit.align),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val width = availableWidth.value
            if (width != null) {
                // Hints that do not fit are not composed at all, so each keeps its own fade state
                // only while it stays visible.
                hintsThatFit(fit, width).forEach { index ->
                    ClHintItem(shown[index], useShapePrompts, textStyle, style, Modifier.fadedIn(motion, composedOnce.value))
                }
            }
        }
    }
}

/**
 * The shared hint-pill recipe — a [ClHintBar] with the `16/8` padding on a surface chip.
 *
 * Renders nothing while no hints are visible (the [hasVisibleHints] contract) — no empty pill.
 *
 * @param primary true (default) to draw the chip: on [surface] when it can be drawn, otherwise
 * on the pause panel chrome; false draws the bare bar without chip or padding.
 */
@Composable
fun ClHintPill(
    hints: List<ClHint>,
    modifier: Modifier,
    style: ClHintBarStyle = ClHintBarStyle(),
    primary: Boolean = true,
    surface: ClSurface? = null,
) {
    // Uses the same checks as ClHintBar, so no padded chip is drawn with nothing inside it.
    if (!hasVisibleHints(hints)) return
    val padding = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    val chrome = if (!primary) {
        Modifier
    } else if (drawsSurfaceContainer(surface)) {
        Modifier.clSurfaceContainer(surface).then(padding)
    } else {
        Modifier.pauseChromeSurface().then(padding)
    }
    // The chip modifier goes after the caller's modifier, so the caller's size and placement wrap
    // the chip and its padding.
    ClHintBar(hints, modifier.testTag("cl-hint-pill").then(chrome), style)
}

@Composable
private fun ClHintItem(
    hint: ClHint,
    showShapes: Boolean,
    textStyle: TextStyle,
    style: ClHintBarStyle,
    modifier: Modifier,
) {
    val onClick = hint.onClick
    val tappable = if (onClick == null) null else
        Modifier.focusProperties { canFocus = false }.clickable(role = Role.Button, onClick = onClick)
    Row(
        modifier = modifier.semantics { isTraversalGroup = true }.then(tappable ?: Modifier),
        horizontalArrangement = Arrangement.spacedBy(style.keyGap, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        hint.buttons.forEach { button ->
            // Shoulder buttons get their own bumper prompt.
            val side = BumperSide.entries.firstOrNull { it.button == button }
            if (side == null) {
                ButtonPrompt(
                    resolveButtonType(button),
                    showShapes,
                    Modifier.size(style.glyphSize),
                    MaterialTheme.colorScheme.onSurface,
                )
            } else {
                BumperPrompt(side)
            }
        }
        if (hint.buttons.isEmpty()) {
            // A glyph is drawn only when the hint has no buttons; with pointer input the buttons
            // are always emptied, so the glyph shows there.
            hint.icon?.let { glyph ->
                Icon(glyph, hint.label, Modifier.size(style.glyphSize), MaterialTheme.colorScheme.onSurface)
            }
        }
        // The label follows the keycap(s): the keycap says WHICH button, the text says WHAT it does.
        Text(hint.label, color = MaterialTheme.colorScheme.onSurface, maxLines = 1, style = textStyle)
    }
}

/** True while a screen state is focused and hints should withdraw. */
@Composable
fun hasScreenState(): Boolean {
    if (!LocalClHintIgnoresScreenState.current) {
        // Hints withdraw whenever the focused value is non-null, and come back when it turns null.
        return LocalScreenState.current.state.collectAsState().value != null
    }
    return false
}

/** Whether [ClHintBar] would render anything for [hints]. */
@Composable
fun hasVisibleHints(hints: List<ClHint>): Boolean {
    if (!hasScreenState()) {
        val connected = LocalButtonPromptConfig.current.controllerConnected
        val touch = usesPointerInput()
        return hintsForInput(connected, touch, hints).isNotEmpty()
    }
    return false
}

/**
 * The hints to show for the current input: all of them with a controller, the tappable ones
 * (without button prompts) with pointer input, none otherwise.
 */
fun hintsForInput(connected: Boolean, touch: Boolean, hints: List<ClHint>): List<ClHint> {
    if (connected) return hints
    if (touch) {
        // Buttons are removed so that tappable labels show no controller prompts, which also
        // shrinks their measured widths.
        return hints.filter { it.onClick != null }.map { it.copy(buttons = emptyList()) }
    }
    return emptyList()
}

private fun Modifier.fadedIn(motion: ClMotion, animate: Boolean): Modifier = composed {
    // The starting alpha is read once when first remembered; a later change to animate does not
    // restart a visible hint.
    val fade = remember { Animatable(if (animate) 0f else 1f) }
    LaunchedEffect(fade) {
        // Skips the animation when the hint began fully opaque.
        if (fade.value < 1f) fade.animateTo(1f, motion.spatialSpec(ClMotionSpeed.Default))
    }
    graphicsLayer { alpha = fade.value }
}
