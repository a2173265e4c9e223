package com.k2.consolelauncher.ui.theme

import kotlin.math.min
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// ── Type sizing ───────────────────────────────────────────────────────────────

/** Line-height style used when a text style sets none. */
val emptyParagraphStyle = LineHeightStyle(LineHeightStyle.Alignment.Top, LineHeightStyle.Trim.None, LineHeightStyle.Mode.Fixed)

/**
 * Pins the line height (1.165 × font size when unset) and the line-height style, then
 * scales the font size by at most [scale] so that 1.2 × font size fits the line height.
 */
fun TextStyle.fitTextStyle(scale: Float): TextStyle {
    val pin = if (lineHeight == TextUnit.Unspecified) when {
        // Sets the line height to 1.165 × font size; for example, 16sp becomes 18.64sp.
        fontSize != TextUnit.Unspecified -> (fontSize.value * 1.165f).sp
        else -> TextUnit.Unspecified
    } else lineHeight
    // Both properties are pinned here, so the scaling step below always reads a set line-height
    // style.
    val pinned = copy(lineHeight = pin, lineHeightStyle = lineHeightStyle ?: emptyParagraphStyle)
    val height = pinned.lineHeight
    // If either size is still unset, no ratio exists, so the style is returned with only the pins
    // applied.
    if (height == TextUnit.Unspecified || pinned.fontSize == TextUnit.Unspecified) return pinned
    val fontSp = pinned.fontSize.value
    val idealSp = fontSp * 1.2f
    // Never above scale, and shrinks whenever 1.2 × font size exceeds the line height; for
    // example, 16sp at 18.64sp gives min(scale, 0.971).
    val factor = min(scale, (if (height.isEm) height.value * fontSp else height.value) / idealSp)
    // When the factor is exactly 1, the pinned style is returned without resizing the font.
    return if (factor == 1f) pinned else pinned.copy(fontSize = (fontSp * factor).sp)
}

/** User font-scale bounds. */
val fontScaleRange = 0.85f..1.15f
