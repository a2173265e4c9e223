/*
 * Draws one line of text that scrolls as a marquee only after a plain layout shows it overflowing
 * and reduced motion is off. Otherwise overflowing text ends in an ellipsis. The overflow flag
 * comes from the non-scrolling layout.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.k2.consolelauncher.ui.theme.LocalReducedMotion

// Single-line text that scrolls as a marquee once it overflows, unless reduced
// motion is on; otherwise overflowing text ends in an ellipsis.
@Composable
fun ClMarqueeText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
) {
    val reducedMotion = LocalReducedMotion.current
    // Resets to false for each new text, so new text is laid out plain and measured before any
    // marquee starts.
    var overflowing by remember(text) { mutableStateOf(false) }
    val isActive = overflowing && !reducedMotion

    // The offscreen layer plus clipRect keeps the scrolling text drawn inside the composable's
    // bounds.
    val textModifier = if (isActive) {
        modifier
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent { clipRect { this@drawWithContent.drawContent() } }
            .basicMarquee(repeatDelayMillis = 1000, initialDelayMillis = 1000)
    } else {
        modifier
    }

    // The flag updates only while inactive; once scrolling starts it stays true until the text
    // changes.
    Text(
        text = text,
        modifier = textModifier,
        color = color,
        fontWeight = fontWeight,
        overflow = if (isActive) TextOverflow.Clip else TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { if (!isActive) overflowing = it.hasVisualOverflow },
        style = style,
    )
}
