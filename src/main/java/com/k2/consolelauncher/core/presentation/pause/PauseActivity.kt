/*
 * Renders the pause panel's online activity section as a column with one row per entry in
 * PauseActivityState.items. PauseActivityList shows an empty-state message or an ActivityRow per
 * item, and wraps the optional open handler in a remembered per-item lambda. Each ActivityRow
 * builds its sentence and a relative time from the item, and ends with ActivityIcon, which shows a
 * cover or badge image, a games icon, or nothing.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.online.OnlineActivityUi
import com.k2.consolelauncher.core.presentation.activity.activitySentence
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/** The activity's thumbnail: its image when there is one, else a games icon when it has a title. */
@Composable
fun ActivityIcon(item: OnlineActivityUi) {
    val shape = LocalThemeTokens.current.shapes.small
    // The cover takes precedence, so the badge is only used when coverUri is null.
    val thumbnail = item.coverUri ?: item.badgeUrl
    if (thumbnail != null) {
        CLImage(thumbnail, Modifier.size(32.dp).clip(shape), ContentScale.Crop, null)
    } else if (item.title.isNotEmpty()) {
        // Reached only when both images are null; with an empty title as well, nothing is drawn
        // and the row ends at the text column.
        Box(
            Modifier.size(32.dp).clip(shape),
            contentAlignment = Alignment.Center,
        ) {
            DrawClIcon(ClIcon.Games, null, Modifier.size(20.dp), LocalThemeTokens.current.colors.textSecondary)
        }
    }
}

/**
 * The account's online activity, one row per entry.
 */
@Composable
fun ColumnScope.PauseActivityList(state: PauseActivityState, onOpen: ((OnlineActivityUi) -> Unit)?, detailState: PaddingValues) {
    val items = state.items
    Column(
        pauseSectionContentModifier(detailState),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
    ) {
        // An empty list still fills the section with a message, so the panel never shows a blank
        // column.
        if (items.isEmpty()) {
            PauseMessage(stringResource(R.string.pause_activity_empty))
        } else {
            // Keying remember on both the handler and the item means a row's click lambda is
            // rebuilt only when either changes; a null onOpen gives every row a null handler, so
            // all rows render disabled.
            items.forEach { item: OnlineActivityUi ->
                ActivityRow(item, onOpen?.let { open -> remember(open, item) { { open(item) } } }, Modifier)
            }
        }
    }
}

/** One activity row: avatar, the sentence over its relative time, then the thumbnail. */
@Composable
fun ActivityRow(item: OnlineActivityUi, onOpen: (() -> Unit)?, modifier: Modifier) {
    val ui = LocalThemeTokens.current.colors
    val sentence = activitySentence(item)
    // The time is measured against the clock at composition with minute resolution, so an item
    // three hours old reads like "3 hours ago" and the label only moves on when the row
    // recomposes.
    val day = DateUtils.getRelativeTimeSpanString(item.atMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    // A row without a handler still gets a no-op click, but is not enabled.
    val onActivate = onOpen ?: remember { {} }
    // The test tag and the return-focus key are both built from item.id, so two items sharing an
    // id would share those keys.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 34.dp)
            .testTag("pauseActivityRow:${item.id}")
            .pauseReturnFocus("activity:${item.id}")
            .pauseRowLabel(sentence)
            .pauseSurface(
                color = ui.surface,
                openColor = ui.surface,
                onSelect = onActivate,
                enabled = onOpen != null,
            ).padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawFriendAvatar(null, 32.dp, null)
        // Weight 1 gives the text the space left between avatar and thumbnail, so a long sentence
        // is ellipsized at two lines instead of pushing the thumbnail out.
        Column(Modifier.weight(1f)) {
            Text(
                sentence,
                color = ui.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTokens.current.typography.body,
            )
            Text(
                day,
                color = ui.textSecondary,
                maxLines = 1,
                style = LocalThemeTokens.current.typography.caption,
            )
        }
        ActivityIcon(item)
    }
}
