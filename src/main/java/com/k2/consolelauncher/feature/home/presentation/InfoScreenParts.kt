/*
 * Composables for the home info screen: a hint strip that pairs menu and back glyphs with button
 * prompts, a plain chrome background surface, and a status strip showing network, date, time and
 * battery. The status strip records its window top, in dp, in the shared StatusClusterEdge map
 * under a per-instance key. Each time it is positioned or disposed it republishes that map's
 * values as a new list, so readers of stateSource see the current set of strip offsets.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.StatusClusterEdge
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.withScreenStatePadding
import com.k2.consolelauncher.feature.home.presentation.m3.batteryIcon
import com.k2.consolelauncher.feature.home.presentation.m3.chromeContentColor
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme

@Composable
internal fun InfoKeyItem(
    text: String,
    icon: ImageVector,
    button: ButtonType,
    enabled: Boolean,
    layout: ClLayout,
    surface: ClSurface,
) {
    // One tint is used for both the glyph and the prompt text so the two parts of the hint match.
    val iconTint = MaterialTheme.colorScheme.onSurfaceVariant
    Row(
        modifier = Modifier.clSurfaceContainer(surface),
        horizontalArrangement = Arrangement.spacedBy(layout.hintAction, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is only given as the content description; no visible text is drawn in this
        // row.
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier
                .size(layout.barStart)
                .testTag("info-key-glyph"),
            tint = iconTint,
        )
        // Whether prompts use shapes comes from the composition-local prompt config, not from a
        // parameter.
        ButtonPrompt(
            type = button,
            circleButtons = LocalButtonPromptConfig.current.useShapePrompts,
            modifier = Modifier
                .size(layout.tile)
                .testTag("info-key-badge"),
            promptTextColor = iconTint,
        )
    }
}

/**
 * Hint strip with the `Menu` and back button prompts. An empty spacer takes the menu slot
 * when there is no menu prompt.
 */
@Composable
internal fun InfoKeyHints(
    backGlyph: ButtonType,
    menuGlyph: ButtonType,
    swapButtons: Boolean,
    layout: ClLayout,
    modifier: Modifier,
) {
    // SpaceBetween puts the first child at the start edge and the second at the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .testTag("info-key-hints"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (menuGlyph != ButtonType.NONE) {
            InfoKeyItem(
                text = stringResource(R.string.home_info_key_menu),
                icon = Icons.Rounded.Menu,
                button = menuGlyph,
                enabled = swapButtons,
                layout = layout,
                surface = ClTheme.tokens.surfaces.hintLeft,
            )
        } else {
            // The empty spacer keeps two children in the row, so the back hint stays at the end
            // edge; with a single child, SpaceBetween would place it at the start.
            Spacer(Modifier)
        }
        // When there is no back prompt, the row holds only the menu hint or the spacer.
        if (backGlyph != ButtonType.NONE) {
            InfoKeyItem(
                text = stringResource(R.string.home_info_key_back),
                icon = Icons.AutoMirrored.Rounded.ArrowBack,
                button = backGlyph,
                enabled = swapButtons,
                layout = layout,
                surface = ClTheme.tokens.surfaces.hintRight,
            )
        }
    }
}

/** Opaque M3 chrome surface, sized and positioned by the caller. */
@Composable
internal fun M3Background(modifier: Modifier) {
    // The content lambda is empty, so the surface only paints its shape and color.
    Surface(
        modifier = modifier,
        shape = ClTheme.tokens.shapes.card,
        color = chromeContentColor(),
    ) {}
}

/**
 * Status strip with network, date, time and battery. While composed, it is registered in
 * [StatusClusterEdge]; leaving the composition removes it again.
 */
@Composable
internal fun InfoStatusStrip(
    state: TopViewState,
    modifier: Modifier,
) {
    // Decides whether the meridiem marker is placed before or after the time text.
    val timeMarkerLeading = state.meridiemFirst
    val colors = MaterialTheme.colorScheme
    // A default Shadow() stands in when the theme gives no on-art shadow, so merge always receives
    // a shadow value.
    val baseStyle = TextStyle(shadow = ClTheme.tokens.onArt.shadow ?: Shadow())
    val textStyle = MaterialTheme.typography.labelLarge.merge(baseStyle)
    // remember keeps this identity object stable across recompositions and distinct for each strip
    // instance, so several strips keep separate entries in StatusClusterEdge.
    val clusterKey = remember { Any() }
    val density = LocalDensity.current
    // Keyed on the remembered object, the effect lives as long as the strip is composed; onDispose
    // then drops this strip's entry.
    DisposableEffect(clusterKey) {
        onDispose {
            StatusClusterEdge.entries.remove(clusterKey)
            // Republishes the remaining entries so readers stop seeing the removed strip's offset.
            StatusClusterEdge.stateSource.value = StatusClusterEdge.entries.values.toList()
        }
    }
    Row(
        modifier = modifier
            .withScreenStatePadding()
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                StatusClusterEdge.entries[clusterKey] = with(density) { coordinates.boundsInWindow().top.toDp() }
                // A new list of all entries' offsets is assigned so that the updated value is
                // published.
                StatusClusterEdge.stateSource.value = StatusClusterEdge.entries.values.toList()
            }
            .testTag("info-status-strip")
            .clSurfaceContainer(ClTheme.tokens.surfaces.statusStrip)
            .padding(horizontal = 12.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the network is not known, the label is empty but the Text slot is still laid out.
        val networkLabel = if (state.networkKnown) {
            stringResource(
                when (state.networkType.ordinal) {
                    0 -> R.string.info_network_none
                    1 -> R.string.info_network_wifi
                    2 -> R.string.info_network_unknown
                    3 -> R.string.info_network_cellular
                    4 -> R.string.info_network_ethernet
                    5 -> R.string.info_network_vpn
                    6 -> R.string.info_network_bluetooth
                    7 -> R.string.info_network_airplane
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        } else {
            ""
        }
        Text(
            text = networkLabel,
            modifier = Modifier.testTag("info-status-network"),
            color = colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
        // The weighted spacer takes the free width, pushing the date, time and battery to the end
        // edge.
        Spacer(Modifier.weight(1f))
        val date = state.date
        // A null date leaves out the date text entirely.
        if (date != null) {
            Text(
                text = date,
                color = colors.onSurface,
                maxLines = 1,
                style = textStyle,
            )
        }
        // Bottom alignment lines the marker, which uses baseStyle without the labelLarge merge, up
        // with the bottom of the time text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
            verticalAlignment = Alignment.Bottom,
        ) {
            val marker = state.meridiem
            // Wrapping the marker in a lambda lets the same content be placed either before or
            // after the time without duplicating it.
            val timeMarker: (@Composable () -> Unit)? = if (marker != null) {
                {
                    Text(
                        text = marker,
                        color = colors.onSurfaceVariant,
                        maxLines = 1,
                        style = baseStyle,
                    )
                }
            } else {
                // With no marker, both invoke calls below do nothing.
                null
            }
            // The marker goes either before or after the time.
            if (timeMarkerLeading) {
                timeMarker?.invoke()
            }
            Text(
                text = state.time,
                color = colors.onSurface,
                maxLines = 1,
                style = textStyle,
            )
            if (!timeMarkerLeading) {
                timeMarker?.invoke()
            }
        }
        // The content description formats the battery percent, so 75 is passed into the string
        // resource as its argument.
        if (!state.shouldHideBatteryIndicator) {
            Icon(
                imageVector = batteryIcon(state.batteryPercent, state.isCharging),
                contentDescription = stringResource(R.string.battery_status_content_description, state.batteryPercent),
                modifier = Modifier.size(18.dp),
                tint = colors.onSurfaceVariant,
            )
        }
    }
}
