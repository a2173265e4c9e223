@file:JvmName("StreamBarKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.Wallpaper
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemWithLabel
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.core.presentation.components.iconFor
import com.k2.consolelauncher.core.presentation.components.themeSlot
import com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot
import com.k2.consolelauncher.feature.home.presentation.DockIcon
import com.k2.consolelauncher.feature.home.presentation.DockButtonOverlay
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.dockReturnFocus
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.compose.koinInject
import org.koin.mp.KoinPlatformTools

/**
 * Extra room around a stream button for its focus ring: the ring width plus a 2-unit margin, so
 * the ring does not clip against neighbours.
 */
@JvmField
val StreamFocusOutset: Float = ClFocusTokens.baseSize + 2.0f

/** Upper bound for the chrome outline width of a stream button. */
@JvmField
val StreamBorderMaxWidth: Float = 3.0f

/**
 * Hosts the stream bar content; when streamed, the layout handed down is shrunk to the compact
 * sizes so every child reads the smaller button, icon and label sizes.
 */
@Composable
fun StreamBar(
    state: DockState,
    showApps: Boolean,
    showSettings: Boolean,
    streamMode: StreamMode,
    onStreamModeChange: (StreamMode) -> Unit,
    onApps: () -> Unit,
    onSettings: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    onFreeDesktop: (() -> Unit)? = null,
    shortcutRouter: (@Composable (onClick: () -> Unit) -> Unit)? = null,
    pinned: List<DockId>? = null,
    streamed: Boolean = false,
) {
    var layout = LocalClLayout.current
    if (streamed) {
        // Streamed rows take the compact button, icon and label sizes.
        val compact = ClLayout.compactLayout
        // Only the three sizes are replaced; every other layout value from the surrounding
        // theme is kept.
        layout = layout.copy(
            dockCircle = compact.dockCircle,
            dockIcon = compact.dockIcon,
            labelText = compact.labelText,
        )
    }
    // The content reads LocalClLayout, so the compact override applies to everything drawn
    // inside it.
    CompositionLocalProvider(LocalClLayout provides layout) {
        BoxWithConstraints(modifier.fillMaxWidth()) {
            val gap = streamButtonGap()
            val buttonSize = LocalClLayout.current.dockCircle
            val barWidth = maxWidth
            Row(
                horizontalArrangement = Arrangement.spacedBy(gap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The profile menu button (settings and background) leads the bar.
                if (shortcutRouter != null) {
                    StreamMenu(shortcutRouter, onSettings, onFreeDesktop ?: {})
                }
                if (showApps) {
                    StreamButton(
                        label = stringResource(R.string.dock_app_drawer),
                        textColour = LocalThemeTokens.current.colors.accent,
                        onClick = onApps,
                        transparent = state.isTransparentPackIcon(DockId.APP_DRAWER),
                    ) { tint -> DockIcon(state.iconSpec(DockId.APP_DRAWER), DockId.APP_DRAWER, tint) }
                }
                val docks = pinned ?: state.currentButtons
                // The buttons around the dock row keep their room; the docks share what is left.
                val fixed = listOf(shortcutRouter != null, showApps, true, showSettings).count { it }
                val rowWidth = barWidth - (buttonSize + gap) * fixed
                if (docks.isNotEmpty()) {
                    StreamDockRow(state, docks, rowWidth)
                }
                StreamLayoutButton(streamMode, onStreamModeChange)
                if (showSettings) {
                    StreamSettingsButton(onSettings)
                }
            }
        }
    }
}

/**
 * One bar button: a focusable, clickable box whose fill and tint animate with focus,
 * outlined with the themed chrome border unless its fill is transparent.
 */
@Composable
fun StreamButton(
    label: String,
    textColour: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    // The defaults are the theme highlight for focus, the chrome shape and the chrome fill;
    // enabled defaults to true and transparent to false.
    focusColour: Color = LocalThemeTokens.current.colors.highlight,
    shape: Shape = ClTheme.tokens.surfaces.chrome.shape ?: LocalThemeTokens.current.shapes.pill,
    fillColour: Color = ClTheme.tokens.surfaces.chrome.fill,
    enabled: Boolean = true,
    transparent: Boolean = false,
    icon: @Composable BoxScope.(tint: Color) -> Unit,
) {
    val colors = LocalThemeTokens.current.colors
    val motion = rememberClMotion()
    val effects = LocalSoundEffects.current
    val haptics = koinOrNull<Haptics>()
    val view = LocalView.current
    // Focus is held in remembered state so it survives recomposition; the focus handler writes
    // it and tint, fill and scale read it.
    var focused by remember { mutableStateOf(false) }
    // The click handler is rebuilt only when enabled, the sound effects or onClick change, so
    // the remembered lambda never holds a stale enabled flag.
    val click = remember(enabled, effects, onClick) {
        {
            if (enabled) {
                effects.playButton()
                onClick()
            }
        }
    }
    val chrome = ClTheme.tokens.surfaces.chrome
    // When unfocused, an ink colour set by the theme wins over the passed text colour.
    val tint = if (focused) colors.onHighlight else chrome.ink ?: textColour
    val animatedTint by animateColorAsState(tint, motion.spatialSpec(ClMotionSpeed.Default), label = "streamBarTint")
    // A fill colour with zero alpha counts as transparent, so it gets no fill and no outline
    // just like transparent = true.
    val clear = transparent || fillColour.alpha == 0.0f
    val animatedFill by animateColorAsState(
        if (focused) colors.highlight else if (clear) Color.Transparent else fillColour,
        motion.spatialSpec(ClMotionSpeed.Default),
        label = "streamBarFill",
    )
    // Only a visible (non-transparent) fill gets the themed chrome outline; the stroke width
    // from the theme is capped at StreamBorderMaxWidth, so a width of 5 is drawn as 3.
    val border = if (clear) {
        Modifier
    } else {
        Modifier.themeSlot("surfaces.chrome")
            .border(chrome.border.coerceAtMost(StreamBorderMaxWidth.dp), chrome.borderColor, shape)
    }
    // The border is applied before the background, and the focus ring wraps both.
    Box(
        modifier = modifier
            .size(LocalClLayout.current.dockCircle)
            .focusScaleModifier(focused)
            .then(border)
            .background(animatedFill, shape)
            .clFocusIndicator(shape, focused, color = focusColour, ringColor = animatedTint, thickness = 2.dp)
            .onFocusChanged {
                // Focus changes feed the remembered focused flag and trigger sound and haptic
                // feedback.
                if (it.isFocused && !focused) {
                    effects.playMinorButton()
                    haptics?.performViewFeedback(view)
                }
                focused = it.isFocused
            }
            .semantics { contentDescription = label }
            .clActivateOnA(click)
            .clickable(role = Role.Button, onClick = click),
        contentAlignment = Alignment.Center,
    ) {
        // The icon receives the animated tint, so its glyph fades along with the button's state.
        icon(animatedTint)
    }
}

/** The dock buttons of the row; docks defaults to the state's current buttons. */
@Composable
fun StreamDockButtons(
    state: DockState,
    tint: Color = LocalThemeTokens.current.colors.highlight,
    docks: List<DockId> = state.currentButtons,
) {
    val gap = streamButtonGap()
    // The row is given enough room around it to draw focus rings for the current button size.
    val room = ClRingRoom.ringRoomExtent(LocalClLayout.current.dockCircle.value).dp
    LazyRow(
        modifier = Modifier.padding(horizontal = room),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(docks, key = { it.name }) { id ->
            // If no custom name is set, the enum constant name becomes the label.
            val name = state.buttonNamesState.value[id] ?: id.name
            val colors = LocalThemeTokens.current.colors
            // The system buttons (settings, rotation, Android and Bluetooth settings) use the
            // secondary text colour; every other dock uses the given tint.
            val contentColour = when (id) {
                DockId.SETTINGS, DockId.ROTATE_SCREEN, DockId.ANDROID_SETTINGS, DockId.BLUETOOTH_SETTINGS -> colors.secondaryText
                else -> tint
            }
            StreamButton(
                label = stringResource(R.string.dock_button_label, name),
                textColour = contentColour,
                onClick = { state.onButtonClick(id) },
                modifier = Modifier.dockReturnFocus(id),
                transparent = state.isTransparentPackIcon(id),
            ) { iconTint ->
                DockIcon(state.iconSpec(id), id, iconTint)
                // The overlay is drawn after the icon, so it sits on top of it inside the button.
                DockButtonOverlay(state, id)
            }
        }
    }
}

/** How many docks are shown, and whether the rest go to the overflow menu. */
internal data class StreamDockFit(val count: Int, val overflow: Boolean)

/** How many buttons of [buttonSize] (with gaps) fit into [maxWidth], and whether docks overflow. */
internal fun streamDockFit(size: Int, maxWidth: Dp, buttonSize: Dp, gap: Dp): StreamDockFit {
    // If even one button does not fit, capacity is zero.
    val capacity = if (maxWidth < buttonSize) 0 else ((maxWidth + gap) / (buttonSize + gap)).toInt()
    // When not all docks fit, one slot is given up for the overflow button.
    return if (size <= capacity) {
        StreamDockFit(size, false)
    } else {
        // With capacity 3 and 5 docks, 2 are shown and 3 go to overflow; a capacity of 0 is
        // clamped to 0 shown.
        StreamDockFit((capacity - 1).coerceAtLeast(0), true)
    }
}

/**
 * Lays out the docks that fit in maxWidth and moves the rest into an overflow menu.
 */
@Composable
fun StreamDockRow(state: DockState, docks: List<DockId>, maxWidth: Dp) {
    val gap = streamButtonGap()
    val fit = streamDockFit(docks.size, maxWidth, LocalClLayout.current.dockCircle, gap)
    Row(horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
        StreamDockButtons(state, docks = docks.take(fit.count))
        if (fit.overflow) {
            // The overflow gets exactly the docks that were not taken, so together the two cover
            // the whole list.
            StreamOverflowMenu(state, docks.drop(fit.count))
        }
    }
}

@Composable
fun StreamLayoutIcon(icon: ImageVector, tint: Color) {
    Icon(icon, contentDescription = null, modifier = Modifier.size(LocalClLayout.current.dockIcon), tint = tint)
}

/** The layout button: shows the current stream mode's icon and opens the mode chooser. */
@Composable
fun StreamLayoutButton(streamMode: StreamMode, onStreamModeChange: (StreamMode) -> Unit) {
    // Open state is remembered locally, so each layout button owns its own menu.
    var dialogOpen by remember { mutableStateOf(false) }
    Box {
        StreamButton(
            label = stringResource(R.string.stream_layout),
            textColour = LocalThemeTokens.current.colors.muted,
            onClick = { dialogOpen = true },
        ) { tint -> StreamLayoutIcon(streamMode.icon(), tint) }
        ClDropdownMenu(expanded = dialogOpen, onDismiss = { dialogOpen = false }) {
            // One item per mode; the current mode is both selected and checked, and picking one
            // applies it and closes the menu.
            StreamMode.entries.forEach { mode ->
                val label = when (mode) {
                    StreamMode.Grid -> stringResource(R.string.stream_layout_grid)
                    StreamMode.SingleRow -> stringResource(R.string.stream_layout_single_row)
                }
                ClDropdownItemWithLabel(
                    text = label,
                    icon = mode.icon(),
                    onClick = {
                        onStreamModeChange(mode)
                        dialogOpen = false
                    },
                    modifier = Modifier.semantics { selected = mode == streamMode },
                    isSelected = mode == streamMode,
                    enableIconTranslation = false,
                    showCheck = mode == streamMode,
                )
            }
        }
    }
}

/** The glyph of a [StreamMode]. */
private fun StreamMode.icon(): ImageVector = when (this) {
    StreamMode.Grid -> StreamLayoutIcons.gridIcon
    StreamMode.SingleRow -> StreamLayoutIcons.singleRowIcon
}

/** The overflow button; its menu lists the docks that did not fit on the row. */
@Composable
fun StreamOverflowMenu(state: DockState, hidden: List<DockId>) {
    var dialogOpen by remember { mutableStateOf(false) }
    Box {
        StreamButton(
            label = stringResource(R.string.stream_more),
            textColour = LocalThemeTokens.current.colors.muted,
            onClick = { dialogOpen = true },
        ) { tint -> Icon(Icons.Rounded.MoreHoriz, contentDescription = null, modifier = Modifier.size(LocalClLayout.current.dockIcon), tint = tint) }
        ClDropdownMenu(expanded = dialogOpen, onDismiss = { dialogOpen = false }) {
            // One icon button per hidden dock; a press runs the dock and closes the menu.
            hidden.forEach { id ->
                IconButton(onClick = {
                    state.onButtonClick(id)
                    dialogOpen = false
                }) {
                    DockIcon(state.iconSpec(id), id, LocalThemeTokens.current.colors.accent)
                }
            }
        }
    }
}

@Composable
fun StreamSettingsButton(onClick: () -> Unit) {
    val colors = LocalThemeTokens.current.colors
    StreamButton(
        label = stringResource(R.string.stream_settings),
        textColour = colors.onPrimary,
        onClick = onClick,
        fillColour = colors.accent,
    ) { tint -> Icon(iconFor(DockId.SETTINGS), contentDescription = null, modifier = Modifier.size(LocalClLayout.current.dockIcon), tint = tint) }
}

/**
 * A menu button rendered by [button]; it opens a menu (settings, background) and, when a
 * [ProfileSwitcherSlot] can be resolved, also hosts the profile switcher.
 */
@Composable
fun StreamMenu(
    button: @Composable (onClick: () -> Unit) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    var menuOpen by remember { mutableStateOf(false) }
    var switcherOpen by remember { mutableStateOf(false) }
    // The slot is only resolved outside inspection mode and once a DI context exists.
    val slot: ProfileSwitcherSlot? = if (!LocalInspectionMode.current && KoinPlatformTools.defaultContext().getOrNull() != null) {
        koinInject<ProfileSwitcherSlot>()
    } else {
        null
    }
    Box {
        button { menuOpen = true }
        // Without a slot no switcher is composed.
        slot?.render(switcherOpen) { switcherOpen = false }
        ClDropdownMenu(expanded = menuOpen, onDismiss = { menuOpen = false }) {
            // The slot's entry closes the menu and opens the switcher.
            slot?.renderOverlay {
                menuOpen = false
                switcherOpen = true
            }
            ClDropdownItemWithLabel(
                text = stringResource(R.string.stream_settings),
                icon = iconFor(DockId.SETTINGS),
                onClick = {
                    menuOpen = false
                    onPrimaryAction()
                },
            )
            ClDropdownItemWithLabel(
                text = stringResource(R.string.home_customize_choice_background),
                icon = Icons.Rounded.Wallpaper,
                onClick = {
                    menuOpen = false
                    onSecondaryAction()
                },
            )
        }
    }
}

/** Spacing between stream buttons, derived from the current button size. */
@Composable
fun streamButtonGap(): Dp {
    // Spacing between stream buttons, taken from the ring room for the current button size.
    return ClRingRoom.ringRoomExtent(LocalClLayout.current.dockCircle.value).dp
}

/** The injected instance, or null where Koin holds none. */
@Composable
private inline fun <reified T : Any> koinOrNull(): T? =
    KoinPlatformTools.defaultContext().getOrNull()?.getOrNull<T>()
