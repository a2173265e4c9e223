/*
 * Renders a small rounded badge showing one remote-status icon. drawRemoteBadgeState picks an
 * icon, an accessibility label and test tags from a RemoteBadgeState by priority, and returns
 * without drawing when no flag is set. It hands them to drawRemoteBadge, which wraps
 * RemoteBadgeContent in a translucent Surface. RemoteBadgeContent sizes the icon from the current
 * layout and can spin it.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/**
 * The shared remote-glyph badge shape.
 *   - The badge is painted unconditionally; the caller composes it only
 *     when there is something to show.
 *   - The surface uses the theme's background color at 78% alpha and the
 *     theme's foreground color for its content.
 */
@Composable
fun drawRemoteBadge(
    icon: ClIcon,
    contentDescription: String,
    testTag: String,
    modifier: Modifier,
    mirrorsBreadcrumb: Boolean,
    rowModifier: Modifier = Modifier,
    continuousRotation: Boolean = false,
) {
    // Read once, so the surface padding and the inner row use the same layout values.
    val layout = LocalClLayout.current
    val shape = LocalThemeTokens.current.shapes.small

    // When mirroring the breadcrumb, the outer padding is half the layout's badge inset. Otherwise
    // it is zero.
    Surface(
        modifier = modifier.padding(if (mirrorsBreadcrumb) layout.badgeInset / 2f else 0.dp).testTag(testTag),
        shape = shape,
        color = LocalThemeTokens.current.colors.background.copy(alpha = 0.78f),
        contentColor = LocalThemeTokens.current.colors.foreground,
    ) {
        RemoteBadgeContent(layout = layout, icon = icon, contentDescription = contentDescription, rowModifier = rowModifier, continuousRotation = continuousRotation)
    }
}

/** The badge pill's row: [icon] at the layout's badge icon size, turning while [continuousRotation]. */
@Composable
private fun RemoteBadgeContent(
    layout: ClLayout,
    icon: ClIcon,
    contentDescription: String,
    rowModifier: Modifier,
    continuousRotation: Boolean,
) {
    // Both branches give the icon the same size; only the spinning branch adds a rotation.
    val iconModifier = if (continuousRotation) {
        // The transition exists only while this branch is composed, so turning continuousRotation
        // off and on starts the spin again from 0 degrees. The angle runs linearly from 0 to 360
        // over 1200 ms and restarts, giving one steady turn every 1.2 seconds.
        val angle = rememberInfiniteTransition(label = "remoteBadge").animateFloat(
            0f, 360f, infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart), label = "remoteBadgeSpin",
        )
        // Reading angle.value during composition makes this composable recompose on each animation
        // frame while spinning.
        Modifier.size(layout.badgeIcon).rotate(angle.value)
    } else {
        Modifier.size(layout.badgeIcon)
    }
    // The row fixes the badge height and inner padding, and the caller's rowModifier starts the
    // chain.
    Row(
        rowModifier.height(layout.badgeHeight).padding(horizontal = layout.badgePadH, vertical = layout.badgePadV),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint comes from LocalContentColor, which the enclosing Surface sets to the theme
        // foreground.
        DrawClIcon(icon, contentDescription, iconModifier, LocalContentColor.current)
    }
}

/**
 * mirrorsBreadcrumb defaults to true here, while drawRemoteBadge requires it.
 */
@Composable
fun drawRemoteBadgeState(state: RemoteBadgeState, modifier: Modifier, mirrorsBreadcrumb: Boolean = true) {
    // The first true flag wins. For example, offline and download both set yields the Moon icon
    // with the offline label.
    val (icon, label, tag) = when {
        state.offline -> Triple(
            ClIcon.Moon,
            stringResource(R.string.remote_badge_a11y_offline, state.deviceName),
            "remoteBadge",
        )

        state.stream -> Triple(
            ClIcon.Cloud,
            stringResource(R.string.remote_badge_a11y_mirroring, state.deviceName),
            "remoteBadge",
        )

        state.download -> Triple(
            ClIcon.Download,
            stringResource(R.string.remote_badge_a11y_downloading, state.deviceName),
            "remoteBadge",
        )

        else -> return
    }
    // Download and Cloud faces add a second tag on the inner row; the offline Moon face gets none.
    val rowModifier = when (icon) {
        ClIcon.Download -> Modifier.testTag("remoteBadgeDownload")
        ClIcon.Cloud -> Modifier.testTag("remoteBadgeCloud")
        else -> Modifier
    }
    // continuousRotation keeps its default, so badges drawn through this path never spin.
    drawRemoteBadge(
        icon = icon,
        contentDescription = label,
        testTag = tag,
        modifier = modifier,
        mirrorsBreadcrumb = mirrorsBreadcrumb,
        rowModifier = rowModifier,
    )
}
