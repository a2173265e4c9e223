/*
 * Renders centered empty states for pause panes. PauseSignInEmptyState builds a list of
 * PauseEmptyAction values, dropping any optional sign-in handler that is null, and hands it to
 * PauseEmptyState. PauseEmptyState lays out the badge, the title, the subtitle and one
 * PauseActionRow per action. It marks only the first row as primary, so that row gets the filled
 * button and the initial focus. Badge size, spacing and title style switch on whether
 * LocalPauseLayout is Large.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.PolygonTileShape
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.TilePolygons
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/** Clip shape of the badge behind the empty-state icon. */
val PauseSignInBadgeShape = PolygonTileShape(TilePolygons.badge())

/**
 * Centered empty state for a pause pane: an optional icon badge that scales in,
 * a title, an optional subtitle and one [PauseActionRow] per action.
 */
@Composable
fun PauseEmptyState(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    actions: List<PauseEmptyAction>,
    modifier: Modifier,
    showBadge: Boolean = true,
) {
    // One flag drives three values: a 80dp or 56dp badge, 14dp or 10dp spacing, and the heading or
    // titleMedium title style.
    val large = LocalPauseLayout.current == PauseLayout.Large
    val badgeSize = if (large) 80.dp else 56.dp
    val motion = rememberClMotion()
    // The badge starts slightly shrunk and settles at full size; under reduced
    // animations it starts at full size.
    val badgeScale = remember(motion) { Animatable(if (motion.reduced) 1f else 0.92f) }
    // This is keyed on the same motion as the remember above, so a change of motion builds a fresh
    // Animatable and animates it again. Under reduced motion it starts at 1f, so animateTo has no
    // distance to cover.
    LaunchedEffect(motion) {
        badgeScale.animateTo(1f, motion.effectsSpec(ClMotionSpeed.Default))
    }
    // fillMaxWidth with a 420dp cap lets the column shrink on narrow panes and stop growing on
    // wide ones. Using CenterVertically inside spacedBy centers the whole group in the available
    // height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .widthIn(max = 420.dp)
            .padding(horizontal = pauseCardHorizontalPadding(), vertical = pauseCardVerticalPadding()),
        verticalArrangement = Arrangement.spacedBy(if (large) 14.dp else 10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When showBadge is false, the column starts directly with the title.
        if (showBadge) {
            // Scale is a draw-time transform, so the badge keeps its full layout size while it
            // animates and the text below does not shift. Scaling before the clip and background
            // shrinks the whole clipped tile.
            Box(
                modifier = Modifier
                    .testTag("pauseSignInBadge")
                    .size(badgeSize)
                    .scale(badgeScale.value)
                    .clip(PauseSignInBadgeShape)
                    .background(LocalThemeTokens.current.colors.primaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is half the badge, 40dp large or 28dp otherwise. It has no content
                // description because the title beside it carries the meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(badgeSize / 2),
                    tint = LocalThemeTokens.current.colors.onPrimaryContainer,
                )
            }
        }
        val titleStyle = if (large) {
            LocalThemeTokens.current.typography.heading
        } else {
            LocalThemeTokens.current.typography.titleMedium
        }
        Text(
            text = title,
            color = LocalThemeTokens.current.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleStyle,
        )
        // A null subtitle adds no child, so spacedBy inserts no extra gap. An empty string would
        // still take a slot.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = LocalThemeTokens.current.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalThemeTokens.current.typography.bodyMedium,
            )
        }
        // The first row alone gets 4dp of extra top padding on top of the column spacing. Every
        // hint is capped at 3 lines, and an empty list renders no rows.
        actions.forEachIndexed { index, action ->
            PauseActionRow(
                action.label,
                action.onClick,
                action.tag,
                action.hint,
                if (index == 0) Modifier.padding(top = 4.dp) else Modifier,
                3,
                index == 0,
            )
        }
    }
}

/**
 * Empty state for signed-out account panes: a trophy badge, the title and
 * subtitle, and one action row per available sign-in option.
 */
@Composable
fun PauseSignInEmptyState(
    title: String,
    subtitle: String?,
    signInLabel: String,
    discordLabel: String,
    onSignIn: () -> Unit,
    modifier: Modifier = Modifier,
    onSteamSignIn: (() -> Unit)?,
    onDiscordSignIn: (() -> Unit)? = null,
    compact: Boolean = true,
) {
    // The main sign-in action is always shown; the Steam and Discord rows only
    // when their handlers are given.
    val steam = stringResource(R.string.pause_ra_sign_in_title)
    val discord = stringResource(R.string.pause_discord_sign_in_title)
    val icon = ClIcons.toImageVector(ClIcon.Trophy)
    // Order here decides focus: the main sign-in entry sits at index 0, so it always becomes the
    // primary row. The Steam and Discord entries pass onClick by name and leave hint at its
    // default.
    val actions = listOf(
        PauseEmptyAction(signInLabel, "pauseSignIn", discordLabel, onSignIn),
        onSteamSignIn?.let { PauseEmptyAction(steam, "pauseSteamSignIn", onClick = it) },
        onDiscordSignIn?.let { PauseEmptyAction(discord, "pauseDiscordSignIn", onClick = it) },
    ).filterNotNull()
    // Passed by position, compact lands in the showBadge parameter, so its default of true shows
    // the badge.
    PauseEmptyState(icon, title, subtitle, actions, modifier, compact)
}

/**
 * One action of an empty state: the button tagged [tag], filled and taking the initial focus when
 * [primary], with its [hint] under it in at most [hintMaxLines] lines.
 */
@Composable
fun PauseActionRow(
    label: String,
    onClick: () -> Unit,
    tag: String,
    hint: String?,
    modifier: Modifier,
    hintMaxLines: Int,
    primary: Boolean,
) {
    // Button and hint are stacked 4dp apart and centered.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        PauseActionButton(tag, label, primary, onClick, Modifier.pauseInitialFocus(primary))
        // Without a hint the row is just the button.
        if (hint != null) {
            Text(
                text = hint,
                color = LocalThemeTokens.current.colors.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = hintMaxLines,
                style = LocalThemeTokens.current.typography.bodySmall,
            )
        }
    }
}
