/*
 * Draws a square folder tile with an emoji and a label. When open, it fills the full width and its
 * background pulses between half-transparent and full primary color. When closed, it uses 85% of
 * the width with a flat surface color. The preview shows one of each side by side.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.core.presentation.components.autosizetext.ConstrainBy
import com.k2.consolelauncher.core.presentation.components.autosizetext.SimpleResizeText
import com.k2.consolelauncher.ui.theme.percentage

import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.office.FileFolder
import org.kodein.emoji.objects.office.OpenFileFolder

@Composable
fun FolderExample(
    label: String,
    modifier: Modifier,
    isOpen: Boolean = false
) {
    // The transition is remembered, so it keeps running across recompositions; it is created even
    // when the tile is closed, though its value is read only when open.
    val infiniteTransition = rememberInfiniteTransition()
    // Goes from primary at 50% alpha to full primary in 1000 ms, and Reverse plays it back the
    // same way, so one full pulse takes 2000 ms.
    val animatedColor = infiniteTransition.animateColor(
        MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
        MaterialTheme.colorScheme.primary,
        animationSpec = infiniteRepeatable(
            animation = tween(
                1000,
                easing = FastOutLinearInEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Width is a fraction of the parent's maximum and aspectRatio(1f) sets height equal to it, so
    // a closed tile is 15% smaller on both sides; padding comes after background, so the color
    // also fills the padded edge.
    Row(
        modifier = modifier
            .let { if (isOpen) it.fillMaxWidth(1f) else it.fillMaxWidth(0.85f) }
            .aspectRatio(1f)
            .background(
                if (isOpen) {
                    animatedColor.value
                } else {
                    MaterialTheme.colorScheme.surface
                },
                RectangleShape
            )
            .padding(percentage(1).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text takes 60% of the row width and is sized by height; onPrimary matches the
        // primary background of the open tile, and onSurface matches the surface of the closed
        // one.
        SimpleResizeText(
            text = "${if (isOpen) Emoji.OpenFileFolder else Emoji.FileFolder} $label",
            modifier = Modifier.fillMaxWidth(0.6f),
            color = if (isOpen) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            constrainBy = ConstrainBy.Height
        )
    }
}

@Preview
@Composable
fun FolderExamplePreview(modifier: Modifier = Modifier) {
    Card {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row {
                // The open and closed variants share one label, so they differ only in the
                // isOpen-driven width, color and emoji.
                FolderExample(label = "No", modifier = Modifier, isOpen = true)
                FolderExample(label = "No", modifier = Modifier, isOpen = false)
            }
        }
    }
}
