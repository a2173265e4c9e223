/*
 * Renders a fixed-width popup card for one notification's PopupContent. The card shows a round
 * badge with the uppercased first character of the app name, next to a column with the app name,
 * the title and, when present, the body text. The surface, shape and border color come from the
 * theme tokens for the Toast surface kind. The outer Row carries the shared card test tag so UI
 * tests can find the card.
 */
package com.k2.consolelauncher.core.presentation.notifications

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.PopupContent
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Compact notification popup card: a badge with the app's initial next to
 * the app name, the title and the optional text.
 */
@Composable
fun NotificationPopupCard(
    content: PopupContent,
    modifier: Modifier = Modifier,
) {
    val app = content.app
    val colors = LocalThemeTokens.current.colors
    // The 1dp border below is drawn in this surface's fill color, so the outline follows the same
    // Toast token as the container.
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Toast)
    Row(
        modifier = modifier
            .testTag(NotificationPopupTags.Card)
            .width(300.dp)
            .clSurfaceContainer(surface, ClTheme.tokens.shapes.card)
            .border(BorderStroke(1.dp, surface.fill), ClTheme.tokens.shapes.card)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 32dp badge clipped to the capsule shape and filled with primaryContainer, with its
        // letter centered.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(ClTheme.tokens.shapes.capsule)
                .background(colors.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) returns an empty string for an empty app name, so the badge then shows no
            // letter; for "mail" it shows "M".
            Text(
                text = app.take(1).uppercase(),
                color = colors.onPrimaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // weight(1f) gives this column all the width left after the badge and the 10dp spacing, so
        // long lines are ellipsized inside the 300dp card instead of overflowing it.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = app,
                color = colors.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = content.title,
                color = colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // When text is null this line is skipped, so the card shows only the app name and
            // title; each line present is cut to one line with an ellipsis.
            if (content.text != null) {
                Text(
                    text = content.text,
                    color = colors.textMuted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
