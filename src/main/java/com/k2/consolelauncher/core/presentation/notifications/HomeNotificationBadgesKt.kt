/*
 * Draws two pieces of home-screen notification UI: an unread-count badge capped at "99+" and a
 * fixed-width card for a newly arrived notification. Badge data reaches composables through
 * LocalHomeNotificationBadges, and the HasNotificationDot semantics key lets a node report whether
 * it carries a dot. UnreadBadge uses a themed badge surface when one has a frame and otherwise
 * draws a red pill. ArrivalCard always uses the Toast surface.
 */
package com.k2.consolelauncher.core.presentation.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.hasSurfaceFrame
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout

/**
 * Being static, a change to the provided value recomposes everything under the provider. The
 * default means no unread items and no dotted shortcuts when nothing is provided.
 */
val LocalHomeNotificationBadges = staticCompositionLocalOf { HomeNotificationBadges() }

val NotificationDotRed = Color(0xFFE5484D)

val BadgeTextColor = Color.White

/**
 * The delegated property below lets a semantics block write this key as a plain Boolean property.
 */
val HasNotificationDot = SemanticsPropertyKey<Boolean>("HasNotificationDot")

var SemanticsPropertyReceiver.hasNotificationDot by HasNotificationDot

@Composable
fun UnreadBadge(count: Int, modifier: Modifier) {
    // Zero or negative counts draw nothing, so callers can pass the raw count unconditionally.
    if (count <= 0) return

    // Caps the label at three characters: 7 shows "7", 99 shows "99", and 150 shows "99+".
    val display = if (count > 99) "99+" else count.toString()
    val colors = MaterialTheme.colorScheme
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Badge)
    // Themed badge surfaces draw their own fill; otherwise a red pill with a thin surface-colored ring.
    val surfaceFill = hasSurfaceFrame(surface, BadgeTextColor)
    val layout = LocalClLayout.current
    // The height is fixed to badgeHeight and the width is at least that much, so a single digit
    // stays no narrower than it is tall while "99+" stretches the badge wider.
    Box(
        modifier = modifier
            .testTag("notifUnreadBadge")
            .height(layout.badgeHeight)
            .widthIn(min = layout.badgeHeight)
            .then(
                if (surfaceFill) {
                    Modifier.clSurfaceContainer(surface, tint = BadgeTextColor)
                } else {
                    // The order of steps makes the ring. The outer capsule is filled with the
                    // surface color, 1dp of padding insets it, and a red capsule is clipped
                    // inside. This leaves a 1dp surface-colored ring around the red fill.
                    Modifier
                        .clip(ClTheme.tokens.shapes.capsule)
                        .background(colors.surface)
                        .padding(1.dp)
                        .clip(ClTheme.tokens.shapes.capsule)
                        .background(NotificationDotRed)
                        .padding(horizontal = 4.dp)
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = display,
            color = BadgeTextColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * The card is always 300dp wide, whatever the length of its text.
 */
@Composable
fun ArrivalCard(
    title: String,
    body: String?,
    timeText: String?,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Toast)
    Row(
        modifier = modifier
            .testTag("notifArrivalCard")
            .width(300.dp)
            .clSurfaceContainer(surface, MaterialTheme.shapes.large)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(ClTheme.tokens.shapes.capsule)
                .background(colors.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The avatar shows the title's first character, or nothing if the title is empty.
            Text(
                text = title.take(1),
                color = colors.onPrimaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // weight(1f) gives the text column only the width left after the avatar and spacing, so
        // long text is cut off instead of widening the card.
        Column(modifier = Modifier.weight(1f)) {
            // The body is shown when present, and a null body falls back to the title. No overflow
            // is set, so text past one line is clipped rather than ellipsized.
            Text(
                text = body ?: title,
                color = colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // With no time text, the second line is omitted and the card holds a single text line.
            if (timeText != null) {
                Text(
                    text = timeText,
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
