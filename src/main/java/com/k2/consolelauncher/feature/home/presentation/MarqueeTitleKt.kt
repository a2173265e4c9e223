/*
 * Renders a one-line title inside a box and reports through a custom semantics property whether it
 * counts as scrolling. The box stores its width on every size change and the text stores its
 * laid-out width, so each measurement recomposes the overflow check. Reduced motion turns off the
 * marquee modifier.
 */
@file:JvmName("MarqueeTitleKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.LocalReducedMotion

/**
 * Tests read this flag through the `marqueeActive` property below to check whether the title is
 * treated as scrolling.
 */
val MarqueeActiveKey = SemanticsPropertyKey<Boolean>("MarqueeActive")

var SemanticsPropertyReceiver.marqueeActive by MarqueeActiveKey

// Single-line title that scrolls as a marquee only while it doesn't fit;
// with reduced motion it stays still and ellipsized.
@Composable
fun MarqueeTitle(
    text: String,
    textStyle: TextStyle,
    color: Color,
    modifier: Modifier,
    contentAlignment: Alignment = Alignment.Center,
    edgePadding: Dp = 0.dp,
) {
    val reduced = LocalReducedMotion.current
    val boundsWidth = remember { mutableIntStateOf(0) }
    // Keyed on the text, so a new string starts again from 0 instead of keeping the old string's
    // width until its own layout reports.
    val contentWidth = remember(text) { mutableIntStateOf(0) }
    val paddingPx = with(LocalDensity.current) { edgePadding.roundToPx() }
    // Padding counts on both sides. With padding 8px, content 300 and bounds 310: 16 + 300 = 316 >
    // 310, so it scrolls. With zero padding, both widths start at 0 and the check starts false.
    val scrolling = !reduced && paddingPx * 2 + contentWidth.intValue > boundsWidth.intValue
    Box(
        modifier = modifier
            .testTag("marqueeTitle")
            .semantics { marqueeActive = scrolling }
            .onSizeChanged { boundsWidth.intValue = it.width },
        contentAlignment = contentAlignment,
    ) {
        Text(
            text = text,
            modifier = (
                if (!reduced) {
                    // Loops for Int.MAX_VALUE iterations with no pause between repeats, waits 250
                    // ms before the first pass, and leaves a gap of a third of the container width
                    // between copies.
                    Modifier.basicMarquee(
                        iterations = Int.MAX_VALUE,
                        repeatDelayMillis = 0,
                        initialDelayMillis = 250,
                        spacing = MarqueeSpacing { _, containerWidth -> containerWidth / 3 },
                    )
                } else {
                    Modifier
                }
            ).padding(edgePadding),
            color = color,
            overflow = if (reduced) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { contentWidth.intValue = it.size.width },
            style = textStyle,
        )
    }
}
