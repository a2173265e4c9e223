/*
 * Renders pack choices as cards: PackPreviewCard draws an abstract preview whose gradient is
 * picked from the seed string, and PackCard wraps any preview slot in a selectable, focus-aware
 * card with a name, optional description, badge and loading overlay. Inside PackCard, the local
 * focused flag drives the animated corner shape, the scale and the focus indicator. The selected
 * flag drives the animated container and text colours, the title weight and the check mark. A
 * click plays the shared click sound before the caller's onClick runs.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * A small abstract, token-driven preview for a pack card tile: a gradient picked deterministically
 * from the pack id out of a few theme colour pairs, with three translucent bars on top.
 */
@Composable
internal fun PackPreviewCard(seed: String, modifier: Modifier = Modifier) {
    val tokens = MaterialTheme.colorScheme
    // The colours come from the current colour scheme, so the preview follows the active theme.
    // The pair is chosen by list position, so reordering or adding pairs changes which seeds map
    // to which gradient.
    val gradients = listOf(
        (tokens.primaryContainer to tokens.tertiaryContainer),
        (tokens.secondaryContainer to tokens.primaryContainer),
        (tokens.tertiaryContainer to tokens.secondaryContainer),
        (tokens.surfaceVariant to tokens.primaryContainer),
    )
    // floorMod keeps the index in 0 until size even for negative hash codes. For example, a hash
    // of -3 with 4 pairs gives index 1, while -3 % 4 would give -3 and throw. String.hashCode
    // depends only on the characters, so the same seed always gets the same pair.
    val pair = gradients[java.lang.Math.floorMod(seed.hashCode(), gradients.size)]
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(pair.first, pair.second))),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Three fixed 28x40dp bars with 6dp gaps after a 14dp start inset take 14 + 3*28 + 2*6
            // = 110dp of width. At alpha 0.14 the onSurface tint lets the gradient show through.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(width = 28.dp, height = 40.dp)
                        .background(tokens.onSurface.copy(alpha = 0.14f), MaterialTheme.shapes.small),
                )
            }
        }
    }
}

/**
 * A selectable pack card: a preview area with an optional badge and loading overlay, then the name,
 * an optional description and a check mark when selected.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun PackCard(
    name: String,
    description: String?,
    badge: String?,
    selected: Boolean,
    preview: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    val effects = LocalSoundEffects.current
    // onFocusChanged writes this flag, and recomposition then feeds it into the corner animation,
    // the focus scale and the focus indicator.
    var focused by remember { mutableStateOf(false) }
    // This one animated shape is used for the card background, the clip and the focus indicator,
    // so all three change corners together.
    val focus = animatedTileCorners(focused)
    // The preview area keeps the card's top corners and uses small bottom corners.
    val previewShape = focus.copy(bottomStart = CornerSize(4.dp), bottomEnd = CornerSize(4.dp))
    // Both colour animations share this spec, so the container and the text colour move in step
    // when the selection changes.
    val motion = rememberClMotion().effectsSpec<Color>(ClMotionSpeed.Default)
    val container by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceContainerHigh,
        motion,
        label = "packCardContainer",
    )
    val content by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurface,
        motion,
        label = "packCardContent",
    )
    // onFocusChanged sits before selectable so it observes the focus target that selectable adds.
    // The background is drawn with the same shape before clip, and clip then bounds the selection
    // indication to the card's corners.
    Column(
        modifier = modifier
            .focusScaleModifier(focused)
            .clFocusIndicator(focus, focused)
            .onFocusChanged { focused = it.isFocused }
            .background(container, focus)
            .clip(focus)
            .selectable(
                selected = selected,
                role = Role.Button,
                onClick = {
                    effects.playClick()
                    onClick()
                },
            ),
    ) {
        // With aspectRatio 1.6 the height follows the width; a 160dp wide card gets a 100dp high
        // preview. surfaceContainerHighest shows wherever the preview slot leaves space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f)
                .clip(previewShape)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest),
        ) {
            // The preview is drawn first, so the badge and the loading overlay, declared later in
            // this Box, stack above it.
            preview()
            if (badge != null) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.8f),
                    contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                ) {
                    Text(text = badge)
                }
            }
            // The scrim fills the whole preview area at 0.32 alpha and centres a 40dp spinner.
            // Tests can find the spinner by its pack-card-loading tag.
            if (loading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(modifier = Modifier.testTag("pack-card-loading").size(40.dp))
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left after the spacing and the optional
            // 24dp check icon, so long names wrap or ellipsize at two lines instead of pushing the
            // icon out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name,
                    color = content,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = if (selected) {
                        MaterialTheme.typography.titleSmallEmphasized
                    } else {
                        MaterialTheme.typography.titleSmall
                    },
                )
                // When selected, the description uses the same animated content colour as the
                // name. Otherwise it uses the dimmer onSurfaceVariant.
                if (description != null) {
                    Text(
                        text = description,
                        color = if (selected) content else MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The check mark appears only while selected. Its accessibility label comes from a
            // string resource.
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = stringResource(R.string.settings_marquee_content_description),
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
