/*
 * Builds the header card shown above a folder's list. An optional backdrop sits under a gradient
 * scrim, with a row of cover art, app icon and a column of logo or title plus info facts on top.
 * All art comes from buildHeaderArt, and the details' optional fields become HeaderFact values.
 * renderHeaderInfo joins these into one info line, followed by play time text from formatPlayTime.
 * Children of the Box stack, so later layers paint over earlier ones.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.feature.home.domain.PlayTime
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.HeaderFact
import com.k2.consolelauncher.feature.home.presentation.buildHeaderArt
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconView
import com.k2.consolelauncher.ui.theme.LocalClLayout
import unnamed.Alignment
import unnamed.Arrangement
import unnamed.Box
import unnamed.Brush
import unnamed.Column
import unnamed.ContentScale
import unnamed.FlowRow
import unnamed.LocalThemeValues
import androidx.compose.ui.Modifier
import unnamed.Row
import unnamed.Text
import unnamed.TextOverflow
import unnamed.aspectRatio
import unnamed.background
import unnamed.blur
import unnamed.clip
import unnamed.dp
import unnamed.fillMaxHeight
import unnamed.fillMaxSize
import unnamed.fillMaxWidth
import unnamed.height
import unnamed.padding
import unnamed.stringResource
import unnamed.testTag

@Composable
fun renderFolderListHeader(details: FolderGameDetails, modifier: Modifier, hideTitle: Boolean) {
    val colors = LocalThemeValues.current.colors
    val layout = LocalClLayout.current
    val art = details.buildHeaderArt()
    val appIcon = art.appIcon
    val cover = art.cover
    val scrim = colors.scrim
    // Clipping before the background makes the header shape cut both the fill and every layer
    // drawn inside.
    Box(
        modifier
            .clip(LocalThemeValues.current.shapes.header)
            .background(colors.headerBackground)
    ) {
        val backdrop = art.backdrop
        if (backdrop != null) {
            // renderBackground is called without fit or alpha, so it uses Fill and silent video.
            // Blur is added only when the art asks for it.
            renderBackground(
                backdrop,
                Modifier
                    .fillMaxSize()
                    .then(if (art.blurBackdrop) Modifier.blur(24.dp) else Modifier)
                    .testTag("folderHeaderBase"),
            )
        }
        // The scrim runs from 0.82 alpha at the start edge to 0.5 at the end, so it is darkest on
        // the start side.
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(scrim.copy(alpha = 0.82f), scrim.copy(alpha = 0.5f))))
        )
        Row(
            modifier = Modifier.fillMaxSize().padding(layout.spacing),
            horizontalArrangement = Arrangement.spacedBy(layout.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (cover != null) {
                val size = cover.size
                // A known pixel size wins over the stored ratio. A 600 by 900 cover gives 600/900,
                // about 0.67, so its box is two-thirds as wide as it is tall.
                val ratio = if (size != null) size.width.toFloat() / size.height else cover.aspectRatio
                // The cover takes 0.38 and the text column 0.62 of the width left after the
                // fixed-width icon.
                Box(
                    Modifier.fillMaxHeight().weight(0.38f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    CLImage(
                        cover.request,
                        Modifier
                            .aspectRatio(ratio)
                            .clip(LocalThemeValues.current.shapes.art)
                            .testTag("folderPaneArt"),
                        ContentScale.Fit,
                        null,
                        null,
                    )
                }
            }
            if (appIcon != null) {
                // The icon box is square at the row's full height, and the icon inside fills 60
                // percent of it.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(LocalThemeValues.current.shapes.icon)
                        .background(colors.iconBackground)
                        .testTag("folderPaneAppIcon"),
                    contentAlignment = Alignment.Center,
                ) {
                    ShortcutIconView(appIcon, Modifier.fillMaxSize(0.6f), false, false)
                }
            }
            // With no cover or icon the text column is centred; otherwise it aligns to the start
            // beside the art.
            val hasSideArt = cover != null || appIcon != null
            // The column takes all free width when no cover shares the row.
            Column(
                modifier = Modifier.fillMaxHeight().weight(if (cover != null) 0.62f else 1f),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                horizontalAlignment = if (hasSideArt) Alignment.Start else Alignment.CenterHorizontally,
            ) {
                val logo = art.logo
                // A logo replaces the title text and carries the title as its description.
                // hideTitle only matters when there is no logo.
                if (logo != null) {
                    CLImage(
                        logo.request,
                        Modifier
                            .height(layout.logoHeight)
                            .aspectRatio(logo.aspectRatio)
                            .testTag("folderHeaderLogo"),
                        ContentScale.Fit,
                        details.title,
                        null,
                    )
                } else if (!hideTitle) {
                    Text(
                        text = details.title,
                        modifier = Modifier.testTag("folderPaneTitle"),
                        color = colors.titleText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalThemeValues.current.typography.title,
                    )
                }
                // Facts are listed in a fixed order: platform, year, achievements, played. Missing
                // fields are dropped by listOfNotNull.
                val platform = details.platform?.let { HeaderFact.Platform(it) }
                val year = details.year?.let { HeaderFact.Year(it) }
                val achievements = details.achievements?.let { HeaderFact.Achievements(it) }
                val played = details.playTime?.let { HeaderFact.Played(it) }
                renderHeaderInfo(listOfNotNull(platform, year, achievements, played))
            }
        }
    }
}

@Composable
fun renderHeaderInfo(facts: List<HeaderFact>) {
    // With no facts the row is not emitted at all.
    if (facts.isEmpty()) return
    val colors = LocalThemeValues.current.colors
    val infoStyle = LocalThemeValues.current.typography.info
    // Only platform and year become joined text, separated by a spaced middle dot, so both
    // together read as two parts with a dot between them. Achievements map to null and add no text
    // here.
    val text = facts.mapNotNull {
        when (it) {
            is HeaderFact.Platform -> it.name
            is HeaderFact.Year -> it.year
            else -> null
        }
    }.joinToString(" \u00B7 ")
    FlowRow(
        modifier = Modifier.fillMaxWidth().testTag("folderHeaderInfo"),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        if (text.isNotEmpty()) {
            Text(text = text, color = colors.titleText, style = infoStyle)
        }
        // Each played fact becomes its own Text after the joined line, so FlowRow can wrap it onto
        // the next row.
        for (fact in facts) {
            if (fact is HeaderFact.Played) {
                Text(text = formatPlayTime(fact.time), color = colors.titleText, style = infoStyle)
            }
        }
    }
}

/**
 * This is Composable because stringResource reads resources from composition. Two hours five
 * minutes uses the hours string with 2 and 5, while zero hours 45 minutes uses the minutes-only
 * string with 45.
 */
@Composable
fun formatPlayTime(time: PlayTime): String =
    if (time.hours > 0) stringResource(R.string.home_play_time, time.hours, time.minutes)
    else stringResource(R.string.home_play_time_minutes, time.minutes)
