/*
 * Draws a game's preview card for folder browsing: an optional meta line above an optional
 * achievement-progress row. The card converts the game details into a CardMeta with toCardMeta and
 * hands it to MetaLine together with nowMs and zone. MetaLine builds two texts from it and lets
 * MetaLineMeasurePolicy place them, matching them by the layout ids "primary" and "lastPlayed".
 * The relative last-played text depends only on the nowMs and zone passed in, which default to the
 * system clock and the default zone.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.feature.home.domain.computeLastPlayed
import com.k2.consolelauncher.feature.home.presentation.CardMeta
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.relativeTimeText
import com.k2.consolelauncher.feature.home.presentation.toCardMeta
import java.time.ZoneId

/**
 * Preview card for a game entry in folder mode.
 *
 * Layout:
 * - a meta line (labels · play time, last-played time), shown when any
 *   of its parts is known;
 * - achievement progress: icon, "unlocked / total", a progress bar and
 *   the badge images.
 */
@Composable
fun FolderPreviewCard(
    details: FolderGameDetails,
    modifier: Modifier,
    nowMs: Long = System.currentTimeMillis(),
    zone: ZoneId = ZoneId.systemDefault(),
) {
    val badges = details.badgeUrls
    val colors = MaterialTheme.colorScheme
    // The same CardMeta drives both the visibility check below and the texts MetaLine builds.
    val meta = details.toCardMeta()
    Column(
        modifier = modifier
            .testTag("folderPreviewCard")
            .clip(MaterialTheme.shapes.extraLarge)
            .background(colors.surfaceContainerHigh.copy(alpha = 0.85f))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Mirrors the parts MetaLine reads, so MetaLine is left out when it would be empty;
        // otherwise a zero-height line would still get the Column's 8.dp spacedBy gap.
        if (meta.primaryLabel != null || meta.secondaryLabel != null || meta.playTime != null || meta.lastPlayedMs != null) {
            MetaLine(meta, nowMs, zone)
        }
        val achievements = details.achievements
        // With no achievements the whole row is skipped, badges included, even when badge URLs
        // exist.
        if (achievements != null) {
            val unlocked = achievements.unlocked
            val total = achievements.total
            // The progress bar has weight(1f), so it takes whatever width remains after the icon,
            // the count, the spacers and any badges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("folderPreviewAchievements"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A complete set switches the icon to filled and the tint to tertiary; otherwise
                // it is outlined and tinted primary.
                Icon(
                    imageVector = if (achievements.isComplete) Icons.Filled.EmojiEvents else Icons.Outlined.EmojiEvents,
                    contentDescription = stringResource(2131886841),
                    modifier = Modifier.size(16.dp),
                    tint = if (achievements.isComplete) colors.tertiary else colors.primary,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "$unlocked / $total",
                    color = colors.onSurface,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Progress bar: track with the unlocked share filled in.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(MaterialTheme.shapes.extraLarge)
                        .background(colors.surfaceContainerLow),
                ) {
                    // The fill fraction is unlocked over total; for example, 3 of 12 gives 0.25,
                    // so a quarter of the track is filled.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(unlocked.toFloat() / total)
                            .clip(MaterialTheme.shapes.extraLarge)
                            .background(colors.primary),
                    )
                }
                // The leading spacer is inside the check, so no 12.dp gap is left when there are
                // no badges.
                if (badges.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Row(
                        modifier = Modifier.testTag("folderPreviewBadges"),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        for (url in badges) {
                            // Each badge is a fixed 28.dp image with a null content description,
                            // so it is treated as decorative.
                            CLImage(
                                url,
                                Modifier
                                    .size(28.dp)
                                    .clip(MaterialTheme.shapes.small),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One line inside [FolderPreviewCard]: the labels and play time joined
 * with " · " on the left, the last-played text on the right. Laid out
 * by [MetaLineMeasurePolicy].
 */
@Composable
fun MetaLine(
    meta: CardMeta,
    nowMs: Long,
    zone: ZoneId,
) {
    val colors = MaterialTheme.colorScheme
    val style = MaterialTheme.typography.bodyMedium
    val playTimeText = meta.playTime?.let { formatPlayTime(it) }
    // Only non-null parts are joined; for example, a primary label "RPG", no secondary label and a
    // play time give "RPG · <play time>", and all-null parts give an empty string, which skips the
    // primary Text.
    val primary = listOfNotNull(meta.primaryLabel, meta.secondaryLabel, playTimeText).joinToString(" \u00b7 ")
    val lastPlayed = meta.lastPlayedMs?.let {
        // computeLastPlayed turns the timestamp into a value relative to nowMs in the given zone;
        // relativeTimeText renders it, and the result is inserted into a formatted string
        // resource.
        stringResource(2131889189, relativeTimeText(computeLastPlayed(it, nowMs, zone)))
    }
    // The policy finds children by layoutId, not by order. It drops lastPlayed when the primary
    // width plus 12.dp plus the lastPlayed width exceeds the max width. For example, with 300 px
    // available, a 200 px primary and a 100 px lastPlayed need 312 px, so only the primary is
    // shown, and it gets the full 300 px.
    Layout(
        content = {
            if (primary.isNotEmpty()) {
                // Ellipsis matters because the policy limits this text to the width left beside
                // lastPlayed.
                Text(
                    text = primary,
                    modifier = Modifier
                        .layoutId("primary")
                        .testTag("folderPreviewMeta"),
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style,
                )
            }
            if (lastPlayed != null) {
                // This text is measured at its full intrinsic width, so it is either shown whole
                // or not shown at all, never cut.
                Text(
                    text = lastPlayed,
                    modifier = Modifier
                        .layoutId("lastPlayed")
                        .testTag("folderPreviewLastPlayed"),
                    color = colors.onSurfaceVariant,
                    maxLines = 1,
                    style = style,
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = MetaLineMeasurePolicy,
    )
}
