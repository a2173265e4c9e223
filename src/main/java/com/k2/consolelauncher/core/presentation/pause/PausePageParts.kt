@file:JvmName("PausePagePartsKt")

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.ui.theme.ClRingRoom

/** The pause screen's layout variant for the pages below it; [PauseLayout.Large] where none is provided. */
val LocalPauseLayout = staticCompositionLocalOf { PauseLayout.Large }

/** The key of the row focus returns to when a sub page closes; null when there is none. */
val LocalPauseReturnFocusKey = compositionLocalOf<String?> { null }

/** Takes focus when the page opens with [key] as its return target. */
@Composable
fun Modifier.pauseReturnFocus(key: String): Modifier {
    if (LocalPauseReturnFocusKey.current != key) return this
    val requester = remember { FocusRequester() }
    ClFocusOnOpen(requester)
    return this.focusRequester(requester)
}

/** Takes focus when the page opens, if [enabled] and no row is waiting for focus to return. */
@Composable
fun Modifier.pauseInitialFocus(enabled: Boolean = true): Modifier {
    if (!enabled || LocalPauseReturnFocusKey.current != null) return this
    val requester = remember { FocusRequester() }
    ClFocusOnOpen(requester)
    return this.focusRequester(requester)
}

/** Labels a pause row with its [title] for accessibility. */
fun Modifier.pauseRowLabel(title: String): Modifier = this.semantics { contentDescription = title }

/** A row with an action is always shown; a coming-soon row (no action) only in builds with unreleased features. */
@Composable
fun isPauseRowVisible(onClick: Any?): Boolean =
    onClick != null || LocalReleaseFeatures.current.notForNextRelease

/** Side padding around the detail cards: the room their focus rings take. */
fun pauseCardHorizontalPadding(): Dp = ClRingRoom.ringRoomSmall.dp

/** Top and bottom padding around the detail cards: the room their focus rings take. */
fun pauseCardVerticalPadding(): Dp = ClRingRoom.ringRoomSmall.dp

/** The title over a section of a pause page. */
@Composable
fun PauseSectionTitle(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleSmall, maxLines = 1)
}

/** A filter chip of a pause page, tagged [tag]; filled while [selected]. */
@Composable
fun PauseChip(tag: String, label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Box(
        Modifier
            .testTag("pauseChip:$tag")
            .pauseSurface(
                if (selected) colors.secondaryContainer else colors.surfaceContainerHigh,
                if (selected) colors.secondary else colors.surfaceContainerHighest,
                shape = CircleShape,
                openShape = CircleShape,
                onSelect = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (selected) colors.onSecondaryContainer else colors.onSurface, style = MaterialTheme.typography.labelLarge, maxLines = 1)
    }
}

/** The name a friends provider id ("steam", "ra", "discord") is shown under; an unknown id shows as it is. */
fun sourceLabel(providerId: String): String = when (providerId) {
    "discord" -> "Discord"
    else -> AchievementSource.fromName(providerId)?.displayName ?: providerId
}
