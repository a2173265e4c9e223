/*
 * Composables for the pause screen's system settings: a settings card with tooltip state, a detail
 * tile, the quick-settings page, a generic settings row and the connectivity block.
 * PauseQuickSettings reads LocalPauseLayout to choose between a scrolling column for Portrait and
 * a three-column row otherwise, handing each column lambda the modifier it must apply. Settings
 * rows follow one convention: a row whose onClick fails isPauseRowVisible is not drawn, and a
 * visible row with a null onClick is dimmed and marked disabled for accessibility. The noLevel
 * flag is true when neither volume nor brightness is present, and PauseConnectivityTiles uses it
 * to decide whether the do-not-disturb row takes initial focus.
 */
@file:JvmName("PauseSystemPageKt")

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.BluetoothState
import com.k2.consolelauncher.core.model.WifiState
import com.k2.consolelauncher.core.presentation.components.ClAlpha
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import unnamed.ey6
import unnamed.fm8
import unnamed.tz4
import unnamed.vw9
import unnamed.yk7

@Composable
fun PauseSettingCard(
    id: String,
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    summary: String,
    enabled: Boolean
) {
    // Default colors are built once and cached on the theme's color holder
    val colorScheme = tz4.b.current.c
    val tooltipColors = colorScheme.i
        ?: fm8(yk7.a(colorScheme, vw9.b), ey6.b(6.dp), yk7.a(colorScheme, vw9.g)).also { colorScheme.i = it }
    // Remembered across recompositions and passed down so the content can show and hide the
    // tooltip; it starts hidden.
    val tooltipVisible = remember { mutableStateOf(false) }
    // A zero minimum interactive size keeps Material from padding the card's controls out to the
    // default touch-target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        PauseSettingCardContent(
            onClick = onClick,
            modifier = modifier,
            id = id,
            title = title,
            enabled = enabled,
            tooltipColors = tooltipColors,
            summary = summary,
            tooltipVisible = tooltipVisible,
            icon = icon
        )
    }
}

@Composable
fun PauseDetailTile(
    title: String,
    subtitle: String,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit
) {
    // One scaled value serves as both the text block's height and the content slot's square size,
    // so the content matches the row height.
    val height = ClRingRoom.scaled(56.dp)
    PauseTextBlock(
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        height = height
    ) {
        content(Modifier.size(height))
    }
}

@Composable
fun PauseQuickSettings(
    state: QuickSettingsState,
    onLevelChange: (QuickSettingId, Float) -> Unit,
    actions: PauseSystemActions,
    modifier: Modifier = Modifier
) {
    val layout = LocalPauseLayout.current
    val compact = layout == PauseLayout.Small
    val narrow = layout == PauseLayout.Portrait
    // True for both Small and Portrait; only PauseDeviceSettings receives it.
    val stacked = compact || narrow
    val spacing = ClRingRoom.scaled(240.dp)
    val volume = state.volume
    // Volume is preferred; brightness is chosen whenever volume is null, even when brightness is
    // also null, which is the case noLevel flags.
    val initialDetail = if (volume != null) QuickSettingId.Volume else QuickSettingId.Brightness
    val noLevel = volume == null && state.brightness == null

    // The three columns are built as lambdas so both layouts reuse them with different modifiers.
    val levelColumn: @Composable (Modifier) -> Unit = { columnModifier ->
        PauseQuickLevels(state, onLevelChange, initialDetail, actions, noLevel, columnModifier)
    }
    val displayColumn: @Composable (Modifier) -> Unit = { columnModifier ->
        PauseDisplaySettings(actions, columnModifier)
    }
    val deviceColumn: @Composable (Modifier) -> Unit = { columnModifier ->
        PauseDeviceSettings(actions, stacked, columnModifier)
    }

    val contentModifier = modifier
        .fillMaxSize()
        .padding(horizontal = PausePageHorizontalPadding, vertical = PausePageVerticalPadding)

    if (narrow) {
        // Narrow screens or large fonts stack all columns instead of pairing the lower two
        val stackColumns =
            LocalConfiguration.current.screenWidthDp < 400 || LocalDensity.current.fontScale > 1.15f
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .then(contentModifier),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            levelColumn(Modifier.fillMaxWidth())
            if (stackColumns) {
                displayColumn(Modifier.fillMaxWidth())
                deviceColumn(Modifier.fillMaxWidth())
            } else {
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(spacing)
                ) {
                    displayColumn(Modifier.weight(1f).fillMaxHeight())
                    deviceColumn(Modifier.weight(1f).fillMaxHeight())
                }
            }
        }
    } else {
        Row(
            modifier = contentModifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Equal weights split the row into three equal-width columns.
            val columnModifier = Modifier.weight(1f).fillMaxHeight()
            levelColumn(columnModifier)
            displayColumn(columnModifier)
            deviceColumn(columnModifier)
        }
    }
}

@Composable
fun PauseSettingsItem(
    id: String,
    title: String,
    icon: ImageVector,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    summary: String? = null,
    checked: Boolean? = null,
    link: SystemLink = SystemLink.None,
    enabled: Boolean = true
) {
    // Rows that fail the visibility check emit nothing.
    if (!isPauseRowVisible(onClick)) return

    // Rows without an action are shown dimmed
    val disabled = onClick == null
    val openLabel = stringResource(2131887697)
    // Trailing values are hidden only in the Large layout.
    val showValue = LocalPauseLayout.current != PauseLayout.Large
    val valueColor = tz4.b.current.a.s
    val rowModifier = modifier
        .testTag("pausePageRow:$id")
        .pauseRowFocus(id)
        .pauseRowLabel(title)
        .then(if (disabled) Modifier.alpha(ClAlpha.disabled()) else Modifier)
        .semantics(
            mergeDescendants = false,
            properties = remember(disabled, openLabel, summary) {
                {
                    // Disabled rows get only the disabled flag, while enabled rows announce the
                    // summary or, without one, the open label.
                    if (disabled) {
                        disabled()
                    } else {
                        stateDescription = summary ?: openLabel
                    }
                }
            }
        )
    // A toggle row reports through onCheckedChange instead of onClick
    val rowOnClick = if (checked == null) onClick else null
    // A dimmed row passes no checked value to the menu, although PauseRowTrailing still receives
    // the raw checked.
    val rowChecked = if (!disabled) checked else null
    val onCheckedChange: ((Boolean) -> Unit)? =
        if (checked != null && onClick != null) {
            // The new Boolean is ignored and onClick is called, so the action itself must flip the
            // setting.
            remember(onClick) { { _: Boolean -> onClick() } }
        } else {
            null
        }
    settingsMenu(
        headlineContent = title,
        modifier = rowModifier,
        leadingContent = icon,
        enabled = enabled,
        onClick = rowOnClick,
        checked = rowChecked,
        onCheckedChange = onCheckedChange,
        trailingContent = {
            PauseRowTrailing(summary, showValue, disabled, valueColor, openLabel, checked, link)
        }
    )
}

@Composable
fun PauseConnectivityTiles(
    state: QuickSettingsState,
    actions: PauseSystemActions,
    noLevel: Boolean
) {
    // Unavailable radios are dropped, leaving zero to two tiles in Wi-Fi then Bluetooth order.
    val wifi = state.wifi.takeIf { it != WifiState.Unavailable }
    val wifiTile: (@Composable (Modifier) -> Unit)? =
        if (wifi == null) {
            null
        } else {
            { tileModifier -> PauseWifiTile(wifi, actions, noLevel, tileModifier) }
        }
    val bluetooth = state.bluetooth.takeIf { it != BluetoothState.Unavailable }
    val bluetoothTile: (@Composable (Modifier) -> Unit)? =
        if (bluetooth == null) {
            null
        } else {
            { tileModifier -> PauseBluetoothTile(bluetooth, actions, tileModifier) }
        }
    val tiles = listOfNotNull(wifiTile, bluetoothTile)

    // With equal weights, a single tile spans the whole row and two tiles split it in half; the
    // Row is still emitted when the list is empty.
    Row(horizontalArrangement = Arrangement.spacedBy(ClRingRoom.spacing)) {
        for (tile in tiles) {
            tile(Modifier.weight(1f))
        }
    }

    PauseSettingsItem(
        id = "dnd",
        title = stringResource(2131887888),
        icon = ClIcons.vector(ClIcon.DoNotDisturb),
        onClick = actions.onDoNotDisturb,
        modifier = Modifier.pauseInitialFocus(noLevel && tiles.isEmpty()),
        link = SystemLink.External
    )

    PauseSettingsItem(
        id = "audio-output",
        title = stringResource(2131887657),
        icon = ClIcons.vector(ClIcon.VolumeUp),
        onClick = actions.onAudioOutput,
        link = SystemLink.External
    )
}
