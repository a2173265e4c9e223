/*
 * Composables that draw the home screen's top bar. On the left is the profile avatar, optionally
 * followed by a header slot, and on the right is a status pill showing the battery. M3TopBarChrome
 * lays out the row. M3StatusPill wraps M3TopBarContent in M3Chrome and records its own left edge
 * in the shared StatusClusterEdge map under a per-instance key, removing that entry when it leaves
 * composition. M3TopBarAvatar picks a picture from the custom file, then Discord, then
 * RetroAchievements, and falls back to a placeholder. When notifications are unread it wraps
 * itself in a Box with a badge.
 */
package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.ProfilePictureManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.DiscordAccountGateway
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ProfilePicture
import com.k2.consolelauncher.core.presentation.components.StatusClusterEdge
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.notifications.LocalHomeNotificationBadges
import com.k2.consolelauncher.core.presentation.notifications.UnreadBadge
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.withScreenStatePadding
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.applySurfaceKind
import com.k2.consolelauncher.feature.home.presentation.rememberProfileChipSlot
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

import org.koin.compose.koinInject
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer

/** Whether the status pill gets its extra layer modifiers. */
val LocalTopBarEnabled = staticCompositionLocalOf { true }

/**
 * A tonal capsule the size of the avatar with a person icon. It is used in previews and whenever
 * no profile picture resolves, so its content description is the loading string.
 */
@Composable
fun M3AvatarPlaceholder(layout: ClLayout, modifier: Modifier) {
	Box(
		modifier.size(layout.avatar).applySurfaceKind(SurfaceKind.ControlTonal, ClTheme.tokens.shapes.capsule),
		contentAlignment = Alignment.Center,
	) {
		Icon(
			imageVector = ClIcons.toImageVector(ClIcon.Person),
			contentDescription = stringResource(R.string.home_status_loading),
			modifier = Modifier.size(layout.statusIcon),
			tint = LocalThemeTokens.current.colors.iconTint,
		)
	}
}

/**
 * Shows the battery either as a plain percentage or as a charging-aware icon, and both forms call
 * onBatteryPressed. For example, with text mode on and a level of 57, it renders "57%" in the
 * title style.
 */
@Composable
fun M3TopBarContent(state: TopViewState, layout: ClLayout) {
	val level = state.batteryPercent
	// A hidden status shows nothing.
	if (state.shouldHideBatteryIndicator) return
	if (state.useTextBatteryIndicator) {
		M3TopBarButton(state.onBatteryPressed) {
			Text("$level%", color = LocalThemeTokens.current.colors.text, style = M3HomeType(layout).titleStyle)
		}
	} else {
		M3IconLabelPill(
			icon = batteryIcon(level, state.isCharging),
			label = stringResource(R.string.cd_battery, level),
			layout = layout,
			onClick = state.onBatteryPressed,
		)
	}
}

/**
 * Places the clock text and its meridiem suffix in the caller's row. meridiemFirst decides both
 * the order and which side of the suffix gets clockSuffixGap. For example, with meridiemFirst
 * false, "9:41" comes first and "PM" follows with start padding. When the meridiem is null the
 * accessory emits nothing, so no gap appears either.
 */
@Composable
fun RowScope.M3TopTitle(
	state: TopViewState,
	layout: ClLayout,
	color: Color = LocalThemeTokens.current.colors.title,
) {
	val typography = M3HomeType(layout)
	val accessory: @Composable (Modifier) -> Unit = { accessoryModifier ->
		M3TitleAccessory(state, typography, color, accessoryModifier)
	}
	// The accessory sits either before or after the title text.
	if (state.meridiemFirst) {
		accessory(Modifier.padding(end = layout.clockSuffixGap))
	}
	Text(state.time, color = color, style = typography.clockStyle)
	if (!state.meridiemFirst) {
		accessory(Modifier.padding(start = layout.clockSuffixGap))
	}
}

/** The profile avatar of the home top bar. */
@Composable
fun M3HomeTopBar(metrics: M3HomeMetrics, modifier: Modifier = Modifier) {
	M3TopBarAvatar(metrics.layout, modifier)
}

/**
 * badgeCount defaults to the unread count from the composition local, and onClick replaces the
 * default action of opening the profile menu.
 */
@Composable
fun M3TopBarAvatar(
	layout: ClLayout,
	modifier: Modifier = Modifier,
	badgeCount: Int = LocalHomeNotificationBadges.current.unread,
	onClick: (() -> Unit)? = null,
) {
	// The call recurses with a badge count of 0 so the inner call takes the normal path instead of
	// looping. The caller's modifier goes on the outer Box, and the badge sits 8dp right of and
	// 6dp above the top-end corner.
	if (badgeCount > 0) {
		Box(modifier) {
			M3TopBarAvatar(layout, Modifier, 0, onClick)
			UnreadBadge(badgeCount, Modifier.align(Alignment.TopEnd).offset(8.dp, (-6).dp))
		}
		return
	}
	// Previews have no injected services, so they only show the placeholder.
	if (LocalInspectionMode.current) {
		// In preview the placeholder is still clickable when onClick is given, clipped to the
		// capsule so the hit shape matches, and it also responds to the A button.
		val clickModifier = if (onClick == null) {
			Modifier
		} else {
			Modifier
				.clip(ClTheme.tokens.shapes.capsule)
				.clActivateOnA(onClick)
				.clickable(interactionSource = null, indication = null, onClick = onClick)
		}
		M3AvatarPlaceholder(layout, modifier.then(clickModifier))
		return
	}
	val soundEffects = LocalSoundEffects.current
	val screenState = LocalScreenState.current
	// The services are resolved through Koin, which is why previews must return before this point.
	val raHandler = koinInject<RetroAchievementsHandler>()
	val discordGateway = koinInject<DiscordAccountGateway>()
	val profilePictureManager = koinInject<ProfilePictureManager>()
	val settingsRepository = koinInject<SettingsRepository>()
	val integrations by settingsRepository.integrationsFlow.collectAsState()
	val customPicture = profilePictureManager.profilePictureFile.value
	val discordStatus by discordGateway.status.collectAsState()

	// The Discord avatar is only looked up once the account status is Ready; otherwise that source
	// is skipped.
	val discordPic = if (discordStatus == DiscordAccountStatus.Ready) {
		discordGateway.getCurrentUser()?.avatarUrl
	} else {
		null
	}
	// The takeIf and let in the next expression bind only to this value, because safe calls bind
	// tighter than the elvis operator. A blank RetroAchievements path becomes null, while a
	// non-blank path such as "/UserPic/x.png" gets the site origin prefixed. The custom and
	// Discord pictures are used as they are.
	val raUserPic = raHandler.achievements?.getMyProfile()?.userPic
	// Own picture first, then the Discord avatar, then the RetroAchievements one.
	val effectivePic = customPicture ?: discordPic ?: raUserPic
		?.takeIf { !it.isBlank() }
		?.let { "https://retroachievements.org$it" }
	val hasDiscordIntegrations =
		discordStatus == DiscordAccountStatus.Ready && integrations.discordPresence.isNotEmpty()
	// This is read from the local again rather than from badgeCount, because the badged path calls
	// this function with 0. With 3 unread, a click therefore still opens notifications.
	val badgeTotal = LocalHomeNotificationBadges.current.unread
	// Focus state drives the scale and the ring, and onFocusChanged keeps it in sync.
	var focused by remember { mutableStateOf(false) }

	// clip comes after the scale and indicator modifiers in the chain, so it clips only the
	// content drawn inside them.
	val focusModifier = modifier
		.testTag("profile_avatar")
		.size(layout.avatar)
		.focusScaleModifier(focused)
		.clFocusIndicator(ClTheme.tokens.shapes.capsule, focused, thickness = 2.dp)
		.onFocusChanged { focused = it.isFocused }
		.clip(ClTheme.tokens.shapes.capsule)
	// The A button is only handled when onClick is given. Without onClick, only a click opens the
	// profile menu.
	val keyModifier = if (onClick != null) {
		Modifier.clActivateOnA {
			soundEffects.playButton()
			onClick()
		}
	} else {
		Modifier
	}
	Box(
		focusModifier.then(keyModifier).clickable(interactionSource = null, indication = null) {
			soundEffects.playButton()
			if (onClick != null) onClick() else screenState.openProfile(badgeTotal)
		},
		contentAlignment = Alignment.Center,
	) {
		if (effectivePic != null) {
			ProfilePicture(effectivePic, Modifier.size(layout.avatar).clip(ClTheme.tokens.shapes.capsule))
		} else {
			M3AvatarPlaceholder(layout, Modifier)
		}
	}
}

/**
 * inverted is passed to M3Chrome as surfaced, choosing whether the pill sits on the status-strip
 * surface.
 */
@Composable
fun M3StatusPill(state: TopViewState, layout: ClLayout, inverted: Boolean = true) {
	M3HomeType(layout)
	// A fresh object per composition instance gives this pill its own stable key in the shared
	// edge map, so several pills never overwrite each other.
	val edgeKey = remember { Any() }
	val density = LocalDensity.current
	DisposableEffect(edgeKey) {
		// On disposal the entry is removed and the published list rebuilt, so later readers stop
		// seeing this pill's edge.
		onDispose {
			StatusClusterEdge.entries.remove(edgeKey)
			StatusClusterEdge.stateSource.value = StatusClusterEdge.entries.values.toList()
		}
	}
	var pillModifier: Modifier = Modifier
	if (LocalTopBarEnabled.current) {
		pillModifier = pillModifier
			.graphicsLayer { }
			.drawBehind { }
	}
	// Publishes where this pill sits so the status cluster can keep clear of it.
	val chromeModifier = pillModifier.onGloballyPositioned { coordinates ->
		StatusClusterEdge.entries[edgeKey] = with(density) { coordinates.boundsInRoot().left.toDp() }
		StatusClusterEdge.stateSource.value = StatusClusterEdge.entries.values.toList()
	}
	M3Chrome(
		modifier = chromeModifier,
		surfaced = inverted,
		surface = ClTheme.tokens.surfaces.statusStrip,
		verticalPadding = ClFocusTokens.ringOutset(layout.statusIcon),
		horizontalArrangement = Arrangement.spacedBy(layout.statusGap, Alignment.Start),
	) {
		M3TopBarContent(state, layout)
	}
}

/**
 * A full-width row of fixed bar height. SpaceBetween pushes the avatar group to the start and the
 * status pill to the end. The header defaults to the remembered profile chip slot.
 */
@Composable
fun M3TopBarChrome(
	state: TopViewState,
	metrics: M3HomeMetrics,
	modifier: Modifier = Modifier,
	action: @Composable () -> Unit = { M3HomeTopBar(metrics) },
	inverted: Boolean = true,
	header: (@Composable () -> Unit)? = rememberProfileChipSlot(),
) {
	val layout = metrics.layout
	Row(
		modifier
			.withScreenStatePadding()
			.fillMaxWidth()
			.height(layout.barHeight)
			.padding(start = layout.barStart, end = layout.barEnd),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Without a header the action stands alone. Otherwise the action and header share an inner
		// row spaced by statusGap, so SpaceBetween still sees only two children.
		if (header == null) {
			action()
		} else {
			Row(
				horizontalArrangement = Arrangement.spacedBy(layout.statusGap, Alignment.Start),
				verticalAlignment = Alignment.CenterVertically,
			) {
				action()
				header()
			}
		}
		M3StatusPill(state, layout, inverted)
	}
}

/**
 * An icon-only top bar button. The label serves only as the icon's content description for
 * accessibility.
 */
@Composable
fun M3IconLabelPill(
	icon: ImageVector,
	label: String,
	layout: ClLayout,
	onClick: () -> Unit,
) {
	M3TopBarButton(onClick) {
		Icon(icon, contentDescription = label, modifier = Modifier.size(layout.statusIcon))
	}
}

/**
 * A focusable row that scales and rings when focused and plays the button sound before running
 * onClick.
 */
@Composable
fun M3TopBarButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	content: @Composable RowScope.() -> Unit,
) {
	val soundEffects = LocalSoundEffects.current
	val haptics = LocalVibrate.current
	var focused by remember { mutableStateOf(false) }
	val indicatorModifier = modifier
		.focusScaleModifier(focused)
		.clFocusIndicator(ClTheme.tokens.shapes.capsule, focused, thickness = 2.dp)
		.onFocusChanged {
			// The click sound and haptic tick fire only on the transition into focus, because the
			// check runs against the previous value before focused is updated. Repeated focus
			// events therefore stay silent.
			if (it.isFocused && !focused) {
				soundEffects.playClick()
				haptics.tick()
			}
			focused = it.isFocused
		}
		.clickable(interactionSource = null, indication = null) {
			soundEffects.playButton()
			onClick()
		}
		.padding(horizontal = 4.dp)
	Row(indicatorModifier, verticalAlignment = Alignment.CenterVertically, content = content)
}

/** The clock's AM/PM suffix beside the title; nothing when the clock has none. */
@Composable
internal fun M3TitleAccessory(state: TopViewState, typography: M3HomeType, color: Color, modifier: Modifier) {
	// A null meridiem returns before emitting anything, so the caller's padding modifier is
	// dropped along with it.
	val meridiem = state.meridiem ?: return
	Text(meridiem, modifier, color = color, style = typography.clockSmall)
}

/** Opens the notifications when any are unread, else the friends menu. */
internal fun ScreenState.openProfile(unread: Int) {
	// For example, 0 unread opens the Friends menu, while 1 or more opens Notifications.
	setPauseMenuType(if (unread > 0) PauseMenuType.Notifications else PauseMenuType.Friends)
}
