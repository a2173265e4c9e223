/*
 * Builds the achievements page of the pause screen and the cards it is made from: an account
 * points summary, a grid of recent unlocks and game progress rows. PauseAchievementsOverview reads
 * the account state and the current pause layout. From these it picks which unlocks and filter
 * chips to show, sizes the summary card from measured text heights, and passes card specs grouped
 * into columns to PauseCardColumn. The small cards share renderAchievementIcon for their artwork
 * and take their colors either from the Material scheme or from currentPauseCardColors. Clicks go
 * through the optional achievements browser host, so they do nothing when no host is provided.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.k2.consolelauncher.core.presentation.pause

import android.text.format.DateUtils
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.core.model.PauseGameProgress
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.SourceLogo
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon
import java.text.NumberFormat
import java.util.ArrayList

@Composable
fun renderAchievementIcon(
    iconPath: String?,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // The Well surface is tinted through the pause card colors. The clip and the surface use the
    // same shape, so the cropped image and the fill line up.
    val colors = currentPauseCardColors()
    val shape = ClTheme.tokens.shapes.artSlot
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .clSurfaceContainer(
                ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well),
                shape,
                colors.resolveTint(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well).fill),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // With no icon path, a trophy is drawn at half the slot size in the border color; for
        // example, a 40.dp slot gets a 20.dp trophy.
        if (iconPath != null) {
            CLImage(iconPath, Modifier.matchParentSize(), ContentScale.Crop, null)
        } else {
            DrawClIcon(ClIcon.Trophy, null, Modifier.size(size / 2.0F), colors.border)
        }
    }
}

@Composable
fun AccountSummaryCard(
    account: PauseAchievementsState.Account,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val accent = LocalThemeTokens.current.colors.accentColor
    // NumberFormat.getInstance() uses the default locale, so the point total gets that locale's
    // digit grouping.
    val numberFormat = NumberFormat.getInstance()
    // Only the Small layout counts as compact. It tightens the spacing and vertical padding and
    // drops to the smaller title style.
    val compact = LocalPauseLayout.current == PauseLayout.Small
    val pointsText = stringResource(2131887585, numberFormat.format(account.points))
    // clipToBounds keeps the points text from drawing outside the card's bounds when it does not
    // fit.
    FitColumn(
        spacing = if (compact) 8.dp else 12.dp,
        modifier = modifier
            .testTag(AchievementsOverviewTag.summaryTag)
            .pauseSurface(
                colors.surfaceContainerHigh,
                colors.surfaceContainerHighest,
                MaterialTheme.shapes.extraLarge,
                MaterialTheme.shapes.extraLarge,
                onClick,
            )
            .padding(horizontal = 16.dp, vertical = if (compact) 10.dp else 16.dp)
            .clipToBounds(),
    ) {
        Text(
            pointsText,
            color = accent,
            maxLines = 1,
            style = if (compact) {
                MaterialTheme.typography.titleMediumEmphasized
            } else {
                MaterialTheme.typography.titleLargeEmphasized
            },
        )
    }
}

@Composable
fun AccountPointsSummary(
    account: PauseAchievementsState.Account,
    modifier: Modifier = Modifier,
    showBreakdown: Boolean = true,
) {
    // softcorePoints is optional; the second line appears only when it is present and
    // showBreakdown is true.
    val secondaryPoints = account.softcorePoints
    val points = account.points
    val colors = currentPauseCardColors()
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            stringResource(2131887585, NumberFormat.getInstance().format(points)),
            color = colors.content,
            maxLines = 1,
            style = MaterialTheme.typography.titleLargeEmphasized,
        )
        if (secondaryPoints != null && showBreakdown) {
            val numberFormat = NumberFormat.getInstance()
            // The breakdown joins two labeled totals with a middle dot: the main points and the
            // softcore points, each locale-formatted and preceded by its own string resource.
            Text(
                "${stringResource(2131887798)} ${numberFormat.format(points)} \u00b7 " +
                    "${stringResource(2131887804)} ${numberFormat.format(secondaryPoints)}",
                color = colors.border,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun GameProgressCard(
    progress: PauseGameProgress,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    iconTestTag: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val colors = currentPauseCardColors()
    val scheme = MaterialTheme.colorScheme
    // The fill fraction divides earned by total, with total floored at 1 so a zero total cannot
    // divide by zero, then clamps the result to 0..1. For example, 12 of 48 gives 0.25, while 5 of
    // 0 gives 5 / 1 and is clamped to 1. The bar animates to each new fraction with the theme's
    // default spatial motion.
    val progressFraction by animateFloatAsState(
        (progress.earned.toFloat() / progress.total.coerceAtLeast(1)).coerceIn(0.0F, 1.0F),
        rememberClMotion().spatialSpec(ClMotionSpeed.Default),
        label = "achievementProgress",
    )
    // Expanded cards use the pause card colors. Collapsed ones sit on their own surface and use
    // the Material scheme's on-surface colors.
    val titleColor = if (expanded) colors.content else scheme.onSurface
    val subtitleColor = if (expanded) colors.border else scheme.onSurfaceVariant
    // The count text and the bar are shared by both layouts; only the container around them
    // differs.
    val body: @Composable ColumnScope.() -> Unit = {
        Text(
            "${progress.earned} / ${progress.total}",
            color = titleColor,
            maxLines = 1,
            style = if (expanded) {
                MaterialTheme.typography.titleMediumEmphasized
            } else {
                MaterialTheme.typography.labelLargeEmphasized
            },
        )
        LinearProgressIndicator(
            progress = { progressFraction },
            modifier = Modifier.fillMaxWidth(),
            color = subtitleColor,
        )
    }
    if (expanded) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            body()
        }
    } else {
        // The collapsed row merges its children's semantics under a single "earned / total"
        // description, so accessibility services read it as one item.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    contentDescription = "${progress.earned} / ${progress.total}"
                }
                .pauseSurface(
                    scheme.surfaceContainerHighest,
                    scheme.surfaceContainerLow,
                    MaterialTheme.shapes.largeIncreased,
                    MaterialTheme.shapes.extraLarge,
                    onClick,
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null iconTestTag becomes an empty tag.
            renderAchievementIcon(progress.imageUrl, 40.dp, Modifier.testTag(iconTestTag ?: ""))
            Column(
                modifier = Modifier.weight(1.0F),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                body()
            }
        }
    }
}

@Composable
fun RecentUnlockItem(
    unlock: PauseRecentUnlock,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    now: Long = 0L,
    showMeta: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // Expanded mode draws only the headline row and returns early. Its meta line pairs the game
    // title with how long before now the unlock was earned, and it is dropped when showMeta is
    // false.
    if (expanded) {
        val meta = if (showMeta) {
            "${unlock.gameTitle} \u00b7 ${formatRelativeTime(unlock.earnedAtMillis, now)}"
        } else {
            null
        }
        RecentUnlockHeadline(unlock.title, meta, unlock.badgeUrl, unlock.source)
        return
    }
    val colors = MaterialTheme.colorScheme
    // Points of zero or less produce no points text, so the row under the titles then holds only
    // the source logo.
    val pointsText = if (unlock.points > 0) {
        stringResource(2131887816, NumberFormat.getInstance().format(unlock.points))
    } else {
        null
    }
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) { contentDescription = unlock.title }
            .pauseSurface(
                colors.surfaceContainerHighest,
                colors.surfaceContainerLow,
                MaterialTheme.shapes.largeIncreased,
                MaterialTheme.shapes.extraLarge,
                onClick,
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        renderAchievementIcon(unlock.badgeUrl, 44.dp, Modifier.padding(bottom = 6.dp))
        Text(
            unlock.title,
            color = colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLargeEmphasized,
        )
        Text(
            unlock.gameTitle,
            color = colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SourceLogo(unlock.source, size = 16.dp, tint = colors.onSurfaceVariant)
            if (pointsText != null) {
                Text(
                    pointsText,
                    color = colors.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

@Composable
fun PauseAchievementsOverview(account: PauseAchievementsState.Account) {
    val unlocks = account.recent
    val host = LocalAchievementsBrowserHost.current
    // The selected filter is stored as an index into the filters list, and rememberSaveable keeps
    // it across configuration changes.
    val selectedFilter = rememberSaveable { mutableIntStateOf(0) }
    // Filters are only offered when the unlocks come from more than one source.
    val sources = unlocks.map { it.source }.toSet()
    // Fewer than two distinct sources means no filter chips. Otherwise the chips offered are every
    // UnlockFilter with no source, plus each one whose source appears among the unlocks.
    val filters = if (sources.size < 2) {
        emptyList()
    } else {
        UnlockFilter.entries.filter { it.source == null || it.source in sources }
    }
    // An index outside the current list, such as after the sources shrink to one, falls back to
    // UnlockFilter.All.
    val filter = filters.getOrNull(selectedFilter.intValue) ?: UnlockFilter.All
    // At most 8 unlocks are shown after filtering.
    val visibleUnlocks = filter.apply(unlocks).take(8)
    val closestToMastery = ClosestToMastery.of(3, account.games)
    val colors = MaterialTheme.colorScheme
    val isLarge = LocalPauseLayout.current == PauseLayout.Large
    val columns = if (isLarge) 3 else 2
    // The empty state requires the recent list to have finished loading. Before that, the grid is
    // laid out with no items.
    val showEmpty = account.recentLoaded && unlocks.isEmpty() && closestToMastery.isEmpty()
    val compact = LocalPauseLayout.current == PauseLayout.Small
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val typography = MaterialTheme.typography
    // The summary card's height is derived from the current typography rather than fixed. It is
    // recomputed only when compactness, typography or density changes.
    val summaryHeight = remember(compact, typography, density) {
        // Compact: the two title heights are added, floored at 48.dp, plus 20.dp. With 28.dp and
        // 24.dp lines that is 52.dp + 20.dp = 72.dp.
        if (compact) {
            val valueHeight = measureTextHeight(density, textMeasurer, typography.titleMediumEmphasized)
            (measureTextHeight(density, textMeasurer, typography.titleLargeEmphasized) + valueHeight)
                .coerceAtLeast(48.dp) + 20.dp
        } else {
            // Otherwise, bodySmall plus titleMedium is floored at 48.dp and gets 12.dp added, then
            // the headlineSmall height and 32.dp go on top. With 16.dp, 24.dp and 32.dp lines that
            // is 48.dp + 12.dp = 60.dp, then 32.dp + 32.dp + 60.dp = 124.dp.
            val valueHeight = measureTextHeight(density, textMeasurer, typography.titleMediumEmphasized)
            val topHeight = (measureTextHeight(density, textMeasurer, typography.bodySmall) + valueHeight)
                .coerceAtLeast(48.dp) + 12.dp
            32.dp + (measureTextHeight(density, textMeasurer, typography.headlineSmallEmphasized) + topHeight)
        }
    }
    val summaryCard = PauseCardSpec(0f, true, summaryHeight) {
        // A click on any card goes to the browser host when one exists and is ignored otherwise.
        AccountSummaryCard(account, Modifier.fillMaxSize()) { host?.openAccount(account) }
    }
    val recentCard = PauseCardSpec(content = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips are labeled with the enum constant's name. Tapping one stores its index, which
            // re-filters the unlocks on the next recomposition.
            if (filters.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    filters.forEachIndexed { index, option ->
                        FilterChip(
                            selected = index == selectedFilter.intValue,
                            onClick = { selectedFilter.intValue = index },
                            label = { Text(option.name, color = colors.onSurfaceVariant) },
                        )
                    }
                }
            }
            // With nothing to show, the recent card falls back to the account's points summary
            // instead of the grid.
            if (showEmpty) {
                AccountPointsSummary(account)
            } else {
                UnlockGrid(columns, 8.dp, Modifier.fillMaxWidth()) {
                    visibleUnlocks.forEach { unlock ->
                        RecentUnlockItem(unlock, false, onClick = { host?.openUnlock(unlock) })
                    }
                }
            }
        }
    })
    val masteryCard = PauseCardSpec(0f, true, content = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            closestToMastery.forEach { game ->
                GameProgressCard(game, false, onClick = { host?.openGame(game) })
            }
        }
    })
    // Large layouts give the summary, recent and mastery cards their own columns. Other layouts
    // stack mastery under the summary, beside the recent column. The mastery card is left out
    // whenever closestToMastery is empty.
    val cardColumns = if (isLarge) {
        listOf(
            listOf(summaryCard),
            listOf(recentCard),
            listOfNotNull(if (closestToMastery.isEmpty()) null else masteryCard),
        )
    } else {
        listOf(
            listOf(summaryCard) + listOfNotNull(if (closestToMastery.isEmpty()) null else masteryCard),
            listOf(recentCard),
        )
    }
    // Empty columns are dropped before layout. The weights list is chosen by layout size, and the
    // total width is capped at 420.dp.
    PauseCardColumn(
        cardColumns.filter { it.isNotEmpty() },
        weights = if (isLarge) listOf(1.0F, 1.5F, 1.0F) else listOf(1.0F, 1.0F),
        maxWidth = 420.dp,
    )
}

@Composable
fun AchievementBadge(iconUrl: String?, modifier: Modifier) {
    // A 40.dp capsule with a 2.dp accent ring. The Well surface gets a transparent tint, and a
    // missing icon falls back to a 20.dp trophy in the accent color.
    val accent = LocalThemeTokens.current.colors.accentColor
    val shape = ClTheme.tokens.shapes.capsule
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(shape)
            .clSurfaceContainer(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well), shape, Color.Transparent)
            .border(2.dp, accent, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (iconUrl != null) {
            CLImage(iconUrl, Modifier.matchParentSize(), ContentScale.Crop, null)
        } else {
            DrawClIcon(ClIcon.Trophy, null, Modifier.size(20.dp), accent)
        }
    }
}

@Composable
fun ProfileStatChip(spec: ProfileStatSpec, modifier: Modifier) {
    // Small layouts halve the padding to 6 by 4 instead of 12 by 8.
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.large)
            .background(spec.container)
            .padding(
                horizontal = if (LocalPauseLayout.current == PauseLayout.Small) 6.dp else 12.dp,
                vertical = if (LocalPauseLayout.current == PauseLayout.Small) 4.dp else 8.dp,
            ),
    ) {
        // Label and value sizes come from their styles but are floored at 8.sp and 10.sp through
        // statFontSize.
        val labelStyle = MaterialTheme.typography.labelSmall
        Text(
            spec.label,
            color = spec.content,
            fontSize = statFontSize(8.sp, labelStyle.fontSize),
            maxLines = 1,
            style = labelStyle,
        )
        val valueStyle = MaterialTheme.typography.titleMediumEmphasized
        Text(
            spec.value,
            color = spec.valueColor,
            fontSize = statFontSize(10.sp, valueStyle.fontSize),
            maxLines = 1,
            style = valueStyle,
        )
    }
}

@Composable
fun UnlockGrid(
    columns: Int,
    spacing: Dp,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The measure policy is rebuilt only when the spacing or column count changes. An infinite max
    // height means every row of children is placed.
    val measurePolicy = remember(spacing, columns) {
        UnlockGridMeasurePolicy(spacing, columns, Dp.Infinity)
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

// Height of a single line of text in the given style.
fun measureTextHeight(
    density: Density,
    measurer: TextMeasurer,
    style: TextStyle,
): Dp = with(density) {
    // "Ag" spans both an ascender and a descender, so the measured height covers a full line in
    // the given style.
    measurer.measure("Ag", style).size.height.toDp()
}

fun buildProfileStats(
    colors: ColorScheme,
    highlightColor: Color,
    firstStat: Pair<String, String>?,
    secondStat: Pair<String, String>?,
    highlightedStat: Pair<String, String>?,
    lastStat: Pair<String, String>?,
): ArrayList<ProfileStatSpec> {
    // Stats keep this fixed order and null ones are dropped. All share the secondary container
    // colors, and only the third stat's value uses highlightColor. With firstStat null and the
    // rest set, three specs result and the second of them is highlighted.
    return listOf(
        firstStat to false,
        secondStat to false,
        highlightedStat to true,
        lastStat to false,
    ).mapNotNullTo(ArrayList()) { (stat, highlighted) ->
        stat?.let { (label, value) ->
            ProfileStatSpec(
                label,
                value,
                colors.secondaryContainer,
                colors.onSecondaryContainer,
                if (highlighted) highlightColor else colors.onSecondaryContainer,
            )
        }
    }
}

/** The headline of an unlock: its badge, [title] over the optional [meta] line, and the [source]'s logo. */
@Composable
fun RecentUnlockHeadline(title: String, meta: String?, iconUrl: String?, source: AchievementSource) {
    // The meta text and the source logo both use the pause card border color as a muted tone.
    val colors = currentPauseCardColors()
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        renderAchievementIcon(iconUrl, 44.dp)
        Column(Modifier.weight(1.0F), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = colors.content, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMediumEmphasized)
            if (meta != null) {
                Text(meta, color = colors.border, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodySmall)
            }
        }
        SourceLogo(source, size = 16.dp, tint = colors.border)
    }
}

/** How long ago [atMillis] was, seen from [now], at minute resolution ("5 minutes ago"). */
fun formatRelativeTime(atMillis: Long, now: Long): String =
    DateUtils.getRelativeTimeSpanString(atMillis, now, DateUtils.MINUTE_IN_MILLIS).toString()

/** A stat chip's font size: the style's [size], but never under [min]. */
fun statFontSize(min: TextUnit, size: TextUnit): TextUnit =
    if (size.isSpecified && size.value > min.value) size else min
