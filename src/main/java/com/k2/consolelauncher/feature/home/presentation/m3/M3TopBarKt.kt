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
import com.k2.consolelauncher.core.presentation.LocalHaptics
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ProfilePicture
import com.k2.consolelauncher.core.presentation.components.StatusClusterEdge
import com.k2.consolelauncher.core.presentation.components.onActionKey
import com.k2.consolelauncher.core.presentation.notifications.LocalHomeNotificationBadges
import com.k2.consolelauncher.core.presentation.notifications.NotificationBadge
import com.k2.consolelauncher.core.presentation.screenStatePadding
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.applySurfaceKind
import com.k2.consolelauncher.feature.home.presentation.profileChipHeaderContent
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.clFocusMotion

import org.koin.compose.koinInject

import unnamed.LocalHomePalette
import unnamed.avatarPlaceholderIcon
import unnamed.statusPillDecoration
import unnamed.statusPillLayer

/** Whether the status pill gets its extra layer modifiers. */
val LocalTopBarEnabled = staticCompositionLocalOf { true }

@Composable
fun M3AvatarPlaceholder(layout: ClLayout, modifier: Modifier) {
	Box(
		modifier.size(layout.avatarSize).applySurfaceKind(SurfaceKind.ControlTonal, ClTheme.current.shapes.control),
		contentAlignment = Alignment.Center,
	) {
		Icon(
			imageVector = avatarPlaceholderIcon(),
			contentDescription = stringResource(R.string.home_status_loading),
			modifier = Modifier.size(layout.iconSize),
			tint = LocalHomePalette.current.colors.iconTint,
		)
	}
}

@Composable
fun M3TopBarContent(state: TopViewState, layout: ClLayout) {
	val level = state.batteryLevel
	// A hidden status shows nothing.
	if (state.hidden) return
	if (state.showTitle) {
		M3TopBarButton(state.onClick) {
			M3TopTitle(state, layout)
		}
	} else {
		M3IconLabelPill(
			icon = batteryIcon(level, state.charging),
			label = stringResource(R.string.cd_battery, level),
			layout = layout,
			onClick = state.onClick,
		)
	}
}

@Composable
fun RowScope.M3TopTitle(
	state: TopViewState,
	layout: ClLayout,
	color: Color = LocalHomePalette.current.colors.title,
) {
	val typography = M3HomeType(layout)
	val accessory: @Composable (Modifier) -> Unit = { accessoryModifier ->
		M3TitleAccessory(state, typography, color, accessoryModifier)
	}
	// The accessory sits either before or after the title text.
	if (state.accessoryFirst) {
		accessory(Modifier.padding(end = layout.titleSpacing))
	}
	Text(state.title, color = color, style = typography.title)
	if (!state.accessoryFirst) {
		accessory(Modifier.padding(start = layout.titleSpacing))
	}
}

/** The profile avatar of the home top bar. */
@Composable
fun M3HomeTopBar(metrics: M3HomeMetrics, modifier: Modifier = Modifier) {
	M3TopBarAvatar(metrics.layout, modifier)
}

@Composable
fun M3TopBarAvatar(
	layout: ClLayout,
	modifier: Modifier = Modifier,
	badgeCount: Int = LocalHomeNotificationBadges.current.count,
	onClick: (() -> Unit)? = null,
) {
	// A nonzero count wraps the avatar in a box with the badge at its top-right corner. The inner
	// call passes a count of 0, so it takes the plain path below and never recurses again. The
	// caller's modifier goes on the wrapper only, which keeps the sizing and clicks from being
	// applied twice.
	if (badgeCount > 0) {
		Box(modifier) {
			M3TopBarAvatar(layout, Modifier, 0, onClick)
			NotificationBadge(badgeCount, Modifier.align(Alignment.TopEnd).offset(8.dp, (-6).dp))
		}
		return
	}
	// Previews have no injected services, so they only show the placeholder.
	if (LocalInspectionMode.current) {
		// Previews attach click and action-key handling only when a callback is given. Otherwise
		// the placeholder is inert.
		val clickModifier = if (onClick == null) {
			Modifier
		} else {
			Modifier
				.clip(ClTheme.current.shapes.control)
				.onActionKey(onClick)
				.clickable(interactionSource = null, indication = null, onClick = onClick)
		}
		M3AvatarPlaceholder(layout, modifier.then(clickModifier))
		return
	}
	val soundEffects = LocalSoundEffects.current
	val screenState = LocalScreenState.current
	val raHandler = koinInject<RetroAchievementsHandler>()
	val discordGateway = koinInject<DiscordAccountGateway>()
	val profilePictureManager = koinInject<ProfilePictureManager>()
	val settingsRepository = koinInject<SettingsRepository>()
	val integrations by settingsRepository.integrations.collectAsState()
	val customPicture = profilePictureManager.picture.value
	val discordStatus by discordGateway.status().collectAsState()

	// The Discord avatar is looked up only while the account status is Ready. In every other
	// status it counts as absent, and the next source is tried.
	val discordPic = if (discordStatus == DiscordAccountStatus.Ready) {
		discordGateway.getCurrentUser()?.avatarUrl
	} else {
		null
	}
	val raUserPic = raHandler.client()?.userProfile()?.userPic
	// Own picture first, then the Discord avatar, then the RetroAchievements one.
	val effectivePic = customPicture ?: discordPic ?: raUserPic
		?.takeIf { !it.isBlank() }
		?.let { "https://retroachievements.org$it" }
	// This value is true only when Discord is Ready and at least one service is connected. It is
	// not read anywhere in this composable.
	val hasDiscordIntegrations =
		discordStatus == DiscordAccountStatus.Ready && integrations.connectedServices.isNotEmpty()
	val badgeTotal = LocalHomeNotificationBadges.current.count
	var focused by remember { mutableStateOf(false) }

	val focusModifier = modifier
		.testTag("profile_avatar")
		.size(layout.avatarSize)
		.clFocusMotion(focused)
		.clFocusIndicator(ClTheme.current.shapes.control, focused, borderWidth = 2.dp)
		.onFocusChanged { focused = it.isFocused }
		.clip(ClTheme.current.shapes.control)
	val keyModifier = if (onClick != null) {
		Modifier.onActionKey {
			soundEffects.playSelect()
			onClick()
		}
	} else {
		Modifier
	}
	Box(
		focusModifier.then(keyModifier).clickable(interactionSource = null, indication = null) {
			soundEffects.playSelect()
			// Without a callback, a click opens the profile screen and passes the badge total read
			// during composition. The action key is wired only when a callback exists, so the key
			// press and the click can differ here.
			if (onClick != null) onClick() else screenState.openProfile(badgeTotal)
		},
		contentAlignment = Alignment.Center,
	) {
		if (effectivePic != null) {
			ProfilePicture(effectivePic, Modifier.size(layout.avatarSize).clip(ClTheme.current.shapes.control))
		} else {
			M3AvatarPlaceholder(layout, Modifier)
		}
	}
}

@Composable
fun M3StatusPill(state: TopViewState, layout: ClLayout, inverted: Boolean = true) {
	M3HomeType(layout)
	val ringWidthPx = with(LocalDensity.current) { layout.focus.ringWidth.toPx() }
	val edgeKey = remember { Any() }
	val density = LocalDensity.current
	// Each pill instance owns one registry key that stays the same across recompositions. On
	// leaving composition its entry is removed and the list is republished, so the status cluster
	// never keeps a stale edge.
	DisposableEffect(edgeKey) {
		onDispose {
			StatusClusterEdge.entries.remove(edgeKey)
			StatusClusterEdge.stateSource.value = StatusClusterEdge.entries.values.toList()
		}
	}
	var pillModifier: Modifier = Modifier
	// The extra pill layers are added only while LocalTopBarEnabled is true. Position publishing
	// below happens either way.
	if (LocalTopBarEnabled.current) {
		pillModifier = pillModifier
			.statusPillLayer { }
			.statusPillDecoration { }
	}
	// Publishes where this pill sits so the status cluster can keep clear of it.
	val chromeModifier = pillModifier.onGloballyPositioned { coordinates ->
		StatusClusterEdge.entries[edgeKey] = with(density) { coordinates.boundsInRoot().left.toDp() }
		StatusClusterEdge.stateSource.value = StatusClusterEdge.entries.values.toList()
	}
	M3Chrome(
		modifier = chromeModifier,
		inverted = inverted,
		surface = ClTheme.current.surfaces.topBar,
		ringOutset = ClFocusTokens.ringOutset(ringWidthPx),
		horizontalArrangement = Arrangement.spacedBy(layout.itemSpacing, Alignment.Start),
	) {
		M3TopBarContent(state, layout)
	}
}

@Composable
fun M3TopBarChrome(
	state: TopViewState,
	metrics: M3HomeMetrics,
	modifier: Modifier = Modifier,
	action: @Composable () -> Unit = { M3HomeTopBar(metrics) },
	inverted: Boolean = true,
	header: (@Composable () -> Unit)? = profileChipHeaderContent(),
) {
	val layout = metrics.layout
	Row(
		modifier
			.screenStatePadding()
			.fillMaxWidth()
			.height(layout.topBarHeight)
			.padding(start = layout.topBarStartPadding, end = layout.topBarEndPadding),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// With no header, the action stands alone on the start side. Otherwise the action and
		// header are grouped so that SpaceBetween pushes only the status pill to the end.
		if (header == null) {
			action()
		} else {
			Row(
				horizontalArrangement = Arrangement.spacedBy(layout.itemSpacing, Alignment.Start),
				verticalAlignment = Alignment.CenterVertically,
			) {
				action()
				header()
			}
		}
		M3StatusPill(state, layout, inverted)
	}
}

@Composable
fun M3IconLabelPill(
	icon: ImageVector,
	label: String,
	layout: ClLayout,
	onClick: () -> Unit,
) {
	M3TopBarButton(onClick) {
		Icon(icon, contentDescription = label, modifier = Modifier.size(layout.iconSize))
	}
}

@Composable
fun M3TopBarButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	content: @Composable RowScope.() -> Unit,
) {
	val soundEffects = LocalSoundEffects.current
	val haptics = LocalHaptics.current
	var focused by remember { mutableStateOf(false) }
	val indicatorModifier = modifier
		.clFocusMotion(focused)
		.clFocusIndicator(ClTheme.current.shapes.control, focused, borderWidth = 2.dp)
		.onFocusChanged {
			// The focus sound and haptic tick fire only on the change from unfocused to focused.
			// Repeated focus callbacks while already focused stay silent.
			if (it.isFocused && !focused) {
				soundEffects.playFocus()
				haptics.tick()
			}
			// The flag is updated after the check above, because the check compares the new focus
			// state against the previous one.
			focused = it.isFocused
		}
		.clickable(interactionSource = null, indication = null) {
			soundEffects.playSelect()
			onClick()
		}
		.padding(horizontal = 4.dp)
	Row(indicatorModifier, verticalAlignment = Alignment.CenterVertically, content = content)
}
