/*
 * Renders the second-screen companion for onboarding. SetupCompanionPanel picks a visual for the
 * model's current SetupSecondScreen and crossfades to it when the screen changes, with
 * SetupProgressStrip fixed beneath. Illustration screens turn a SetupGlyph into a large Material
 * icon on a radial wash. Preview screens put a swatch grid, a home layout thumbnail or a skeleton
 * layout inside SetupPreviewFrame. Nothing here holds state of its own: colors come from
 * MaterialTheme, alpha levels from ClTheme tokens and animation specs from rememberClMotion, all
 * read again on each composition.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.Sync
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material.icons.rounded.VideogameAsset
import androidx.compose.material.icons.rounded.WavingHand
import androidx.compose.material.icons.rounded.HourglassTop
import androidx.compose.material.icons.rounded.Key
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupCompanionModel
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupGlyph
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupSecondScreen
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupStrip
import com.k2.consolelauncher.ui.theme.ClAlphas
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.rememberClMotion

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
// Captioned 16:9 frame around a preview.
fun SetupPreviewFrame(@StringRes caption: Int, content: @Composable () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Width is capped at 440dp, filled, then padded by 32dp per side before the 16:9 ratio
        // applies. At full width the inner frame is 376dp wide and 211.5dp tall. Clip comes before
        // border, so the content and the 2dp outline follow the same largeIncreased shape.
        Box(
            modifier = Modifier
                .widthIn(max = 440.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .aspectRatio(16f / 9f)
                .clip(MaterialTheme.shapes.largeIncreased)
                .border(2.dp, colors.outlineVariant, MaterialTheme.shapes.largeIncreased),
        ) {
            // The caller's content fills the clipped frame and gets no padding of its own, so it
            // must draw its own background and insets.
            content()
        }
        Text(
            text = stringResource(caption),
            color = colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
// Three rows of theme color swatches; the first cell is shown as selected.
fun ThemeColorSwatches() {
    val colors = MaterialTheme.colorScheme
    val alphas: ClAlphas = ClTheme.tokens.alphas
    // Four colors cycle across the grid. A different palette size changes the diagonal pattern set
    // by the modulo below.
    val swatches = listOf(colors.primary, colors.tertiary, colors.secondary, colors.primaryContainer)
    Column(
        modifier = Modifier.fillMaxSize().background(colors.surfaceDim).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        for (r in 0 until 3) {
            // Each of the three rows takes weight 1f, so they share the height left after the 10dp
            // gaps equally.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                for (c in 0 until 4) {
                    // Adding the row to the column index shifts each row by one color, which makes
                    // diagonal bands. For example, row 1, column 3 gives 4 % 4 = 0 (primary) and
                    // row 2, column 3 gives 5 % 4 = 1 (tertiary).
                    val color = swatches[(r + c) % swatches.size]
                    val selected = r == 0 && c == 0
                    val fill = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clip(MaterialTheme.shapes.medium)
                        .background(color.copy(alpha = if (selected) alphas.high else alphas.swatchFill))
                    // Only the selected cell gets the 2dp onSurface outline. The others add an
                    // empty Modifier, so the chain stays the same shape.
                    val stroked = if (selected) Modifier.border(2.dp, colors.onSurface, MaterialTheme.shapes.medium) else Modifier
                    Box(modifier = fill.then(stroked))
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
// Large glyph panel on a radial wash, with its caption below.
fun SetupGlyphItem(glyph: SetupGlyph, @StringRes label: Int) {
    val colors = MaterialTheme.colorScheme
    val alphas: ClAlphas = ClTheme.tokens.alphas
    // The gradient runs from a washStrong-tinted primaryContainer at the center out to the
    // background color. With default center and radius it spans the whole Box.
    val glass = Brush.radialGradient(colors = listOf(colors.primaryContainer.copy(alpha = alphas.washStrong), colors.background))
    Box(modifier = Modifier.fillMaxSize().background(glass), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(168.dp)
                    .clip(MaterialTheme.shapes.extraLargeIncreased)
                    .background(colors.primaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is picked by the glyph's ordinal, so it depends on the declaration
                // order of SetupGlyph entries. Ordinal 0 gets WavingHand and ordinal 12 gets
                // HourglassTop, and any ordinal past 12 throws NoWhenBranchMatchedException during
                // composition.
                val icon: ImageVector = when (glyph.ordinal) {
                    0 -> Icons.Rounded.WavingHand
                    1 -> Icons.Rounded.SystemUpdate
                    2 -> Icons.Rounded.Security
                    3 -> Icons.Rounded.SportsEsports
                    4 -> Icons.Rounded.Folder
                    5 -> Icons.Rounded.Sync
                    6 -> Icons.Rounded.Image
                    7 -> Icons.Rounded.Key
                    8 -> Icons.Rounded.Download
                    9 -> Icons.Rounded.EmojiEvents
                    10 -> Icons.Rounded.Forum
                    11 -> Icons.Rounded.VideogameAsset
                    12 -> Icons.Rounded.HourglassTop
                    else -> throw NoWhenBranchMatchedException()
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(92.dp),
                    tint = colors.onPrimaryContainer,
                )
            }
            Text(
                text = stringResource(label),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

@Composable
// Selected theme's home layout thumbnail.
fun ThemeThumbnail(theme: HomeThemes) {
    // Fills the whole preview frame, leaving its clip and border to SetupPreviewFrame.
    HomeLayoutThumbnail(theme, true, Modifier.fillMaxSize())
}

@Composable
// Skeleton of a home layout: title bar, two tiles and a bottom bar.
fun SetupPlaceholder() {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.fillMaxSize().background(colors.surfaceDim).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The title bar is 40% of the padded width and 24dp tall, drawn in primary so it reads as
        // the header.
        Box(modifier = Modifier.fillMaxWidth(0.4f).height(24.dp).clip(MaterialTheme.shapes.small).background(colors.primary))
        // The tile row takes weight 1f, so it absorbs all the height left between the fixed-height
        // title and bottom bars.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(2) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clip(MaterialTheme.shapes.medium)
                        .background(colors.surfaceContainerHighest),
                )
            }
        }
        // The bottom bar has a fixed 36dp height, so shrinking the frame only shrinks the tiles.
        Box(modifier = Modifier.fillMaxWidth().height(36.dp).clip(MaterialTheme.shapes.medium).background(colors.surfaceContainerLow))
    }
}

@Composable
// Step strip: the current segment is solid, completed ones are dimmed, remaining ones use the outline color.
fun SetupProgressStrip(strip: SetupStrip, modifier: Modifier = Modifier) {
    // The index is treated as zero-based: the description below gets current + 1. At index 2 of 5
    // it receives 3 and 5.
    val current = strip.currentStepIndex
    val total = strip.totalSteps
    val colors = MaterialTheme.colorScheme
    val motion: ClMotion = rememberClMotion()
    // The whole row carries one content description, so accessibility reports the step position
    // instead of each segment.
    val description = stringResource(R.string.setup_step_description, current + 1, total)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp, end = 32.dp, bottom = 24.dp)
            .semantics { contentDescription = description }
            .testTag("setup-companion-strip"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // One equal-width segment is drawn per step. A total of zero draws nothing, but the row
        // keeps its padding and description.
        repeat(total) { i ->
            val color: Color = when {
                i == current -> colors.primary
                // With current = 2, segments 0 and 1 are dimmed primary, segment 2 is solid
                // primary and segments 3 onward use outlineVariant.
                i < current -> colors.primary.copy(alpha = ClTheme.tokens.alphas.swatchFill)
                else -> colors.outlineVariant
            }
            // Despite its name, `width` holds the animated color. Each segment eases toward its
            // new color when the current step moves, and its label is made unique by the index.
            val width by animateColorAsState(
                targetValue = color,
                animationSpec = motion.spatialSpec(ClMotionSpeed.Default),
                label = "strip-$i",
            )
            Box(modifier = Modifier.weight(1f).height(6.dp).clip(MaterialTheme.shapes.extraSmall).background(width))
        }
    }
}

@Composable
fun SetupCompanionPanel(
    model: SetupCompanionModel,
    modifier: Modifier = Modifier,
) {
    // Animated second-screen content above the step strip.
    val motion: ClMotion = rememberClMotion()
    // The Column fills its bounds and paints the background, so the fading content never shows
    // what lies behind the panel.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag("setup-companion"),
    ) {
        // The content is keyed on model.screen, so a new screen value fades the old one out and
        // the new one in together, while the strip below stays in place.
        AnimatedContent(
            targetState = model.screen,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            transitionSpec = {
                fadeIn(motion.spatialSpec(ClMotionSpeed.Default)) togetherWith fadeOut(motion.spatialSpec(ClMotionSpeed.Default))
            },
            contentAlignment = Alignment.Center,
            label = "setup-companion",
        ) { screen ->
            when (screen) {
                is SetupSecondScreen.Illustration -> SetupGlyphItem(screen.glyph, screen.caption)
                is SetupSecondScreen.Preview.Info -> SetupPreviewFrame(R.string.setup_preview_info) { ThemeColorSwatches() }
                is SetupSecondScreen.Preview.Home -> SetupPreviewFrame(R.string.setup_preview_home) { ThemeThumbnail(screen.theme) }
                is SetupSecondScreen.Preview.Games -> SetupPreviewFrame(R.string.setup_preview_games) { SetupPlaceholder() }
            }
        }
        // The strip gets model.strip directly, so its segment colors animate on their own,
        // separate from the crossfade above.
        SetupProgressStrip(model.strip)
    }
}
