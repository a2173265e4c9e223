package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.ClAlpha
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/**
 * One column of pause cards stacked by [PauseCardMeasurePolicy]: unweighted cards at their own
 * height, weighted cards sharing what is left, every card at least 132dp.
 */
@Composable
fun PauseCardRow(
    spacing: Dp,
    modifier: Modifier,
    specs: List<PauseCardSpec>,
) {
    val density = LocalDensity.current
    // 132dp is the least height of a weighted card.
    val minCardHeightPx = with(density) { 132.dp.roundToPx() }
    val spacingPx = with(density) { spacing.roundToPx() }
    BoxWithConstraints(modifier) {
        // An unbounded parent leaves the weighted cards nothing to share.
        val maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MAX_VALUE
        val policy = remember(specs, spacingPx, maxHeight, minCardHeightPx) {
            PauseCardMeasurePolicy(specs, spacingPx, maxHeight, minCardHeightPx)
        }
        Layout(
            content = { for (spec in specs) spec.content(Modifier) },
            measurePolicy = policy,
        )
    }
}

/**
 * The detail cards of a pause page: [columns] side by side, shared out by [weights] (equal
 * shares by default). Portrait stacks every card of every column in one scrolling column.
 */
@Composable
fun PauseCardColumn(
    columns: List<List<PauseCardSpec>>,
    modifier: Modifier = Modifier,
    weights: List<Float> = columns.map { 1.0f },
    maxWidth: Dp? = null,
) {
    // Without a width limit, the gap is taken for a width of 240. The same limit also sets the
    // minimum vertical padding below.
    val gap = ClRingRoom.ringRoomExtent(maxWidth?.value ?: 240.0f).dp
    val portrait = LocalPauseLayout.current == PauseLayout.Portrait
    // Portrait drops the side padding, so cards span the full width.
    val horizontalPadding = if (portrait) 0.dp else pauseCardHorizontalPadding()
    // The vertical padding is at least the ring gap once a width limit is given.
    val verticalPadding = if (maxWidth == null) pauseCardVerticalPadding() else maxOf(gap, pauseCardVerticalPadding())
    val paddedModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = verticalPadding)
    if (portrait) {
        // Every column is flattened in order, so the cards appear column by column.
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()).then(paddedModifier),
            verticalArrangement = Arrangement.spacedBy(gap),
        ) {
            for (spec in columns.flatten()) {
                spec.content(Modifier.fillMaxWidth())
            }
        }
    } else {
        BoxWithConstraints(modifier.then(paddedModifier)) {
            Row(horizontalArrangement = Arrangement.spacedBy(gap)) {
                columns.forEachIndexed { index, specs ->
                    PauseCardRow(gap, Modifier.weight(weights.getOrElse(index) { 1.0f }).fillMaxHeight(), specs)
                }
            }
        }
    }
}

/** A titled pause card on the card surface; [content] fills it below the title. */
@Composable
fun PauseCard(
    testTag: String,
    title: String? = null,
    modifier: Modifier = Modifier,
    minHeight: Dp = 56.dp,
    highlighted: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = MaterialTheme.shapes.extraLarge
    Column(
        modifier = modifier
            .testTag(testTag)
            .clSurfaceContainer(ClTheme.tokens.surfaces.card.copy(border = 0.dp), shape, themeTag = null)
            .heightIn(min = minHeight)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty or missing title leaves the card to its content alone.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        content()
    }
}

/**
 * A row of a pause card: icon, title and an optional switch. A null [onClick] marks the row as
 * coming soon: dimmed, unclickable, without a switch, and shown only where coming-soon rows are.
 */
@Composable
fun PauseRowItem(
    key: String,
    title: String,
    icon: ImageVector,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    checked: Boolean? = null,
    enabled: Boolean = true,
) {
    // A hidden row emits nothing.
    if (!isPauseRowVisible(onClick)) return
    val colors = MaterialTheme.colorScheme
    val notLarge = LocalPauseLayout.current != PauseLayout.Large
    val comingSoon = onClick == null
    val clickable = !comingSoon && enabled
    // The coming-soon icon tint is the base tint scaled by the disabled alpha.
    val iconTint = if (comingSoon) colors.onSurface.copy(alpha = colors.onSurface.alpha * ClAlpha.disabled()) else colors.onSurface
    val comingSoonLabel = stringResource(2131887697)
    val rowModifier = modifier
        .fillMaxWidth()
        .heightIn(min = 34.dp)
        .testTag("pausePageRow:$key")
        .pauseReturnFocus(key)
        .pauseRowLabel(title)
        .semantics(mergeDescendants = false) {
            if (comingSoon) stateDescription = comingSoonLabel
        }
        .pauseSurface(
            colors.surfaceContainerHighest,
            colors.surfaceContainerLow,
            onSelect = onClick ?: {},
            enabled = clickable,
        )
        .padding(horizontal = 10.dp)
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
        Text(
            text = title,
            modifier = Modifier.weight(1.0f),
            color = iconTint,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = if (notLarge) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelLarge,
        )
        // The schedule badge appears only in the Large layout. Smaller layouts rely on the
        // semantics label.
        if (comingSoon && !notLarge) {
            DrawClIcon(ClIcon.Schedule, comingSoonLabel, Modifier.size(16.dp).testTag("pauseComingSoon"), iconTint)
        }
        // A disabled coming-soon row never shows a switch, even if checked is set.
        if (checked != null && !comingSoon) {
            Switch(checked = checked, onCheckedChange = null, modifier = Modifier.size(40.dp, 24.dp), enabled = clickable)
        }
    }
}

/**
 * A titled section of a pause page on the container surface. [content] gets the padding its
 * body keeps inside the section; [portraitPadding] replaces the side padding in portrait.
 */
@Composable
fun PauseSection(
    tag: String,
    title: String?,
    modifier: Modifier,
    padding: Dp,
    titleHorizontalPadding: Dp = 16.dp,
    titleSpacing: Dp = 10.dp,
    portraitPadding: Dp? = null,
    content: @Composable ColumnScope.(PaddingValues) -> Unit,
) {
    val shape = MaterialTheme.shapes.extraLarge
    // The fixed side padding only applies in portrait.
    val activePortraitPadding = if (portraitPadding != null && LocalPauseLayout.current == PauseLayout.Portrait) portraitPadding else null
    // A portrait padding replaces titleHorizontalPadding + padding.
    val horizontalPadding = activePortraitPadding ?: (titleHorizontalPadding + padding)
    Column(
        modifier = modifier
            .testTag(tag)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh, shape),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = titleHorizontalPadding, top = titleSpacing, end = titleHorizontalPadding),
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Without a title the content takes over the title's top spacing.
        val topExtra = if (title == null) titleSpacing else 0.dp
        content(PaddingValues(horizontalPadding, padding + topExtra, horizontalPadding, padding + titleSpacing))
    }
}

/** The body of a [PauseSection]: the section's weight, its own scroll outside portrait, and [padding]. */
@Composable
fun ColumnScope.pauseSectionContentModifier(padding: PaddingValues): Modifier {
    // Non-portrait sections scroll on their own. Portrait already scrolls the whole column in
    // PauseCardColumn.
    val scrollModifier = if (LocalPauseLayout.current == PauseLayout.Portrait) Modifier else Modifier.verticalScroll(rememberScrollState())
    return pauseSectionWeightModifier().then(scrollModifier).padding(padding)
}

/** In portrait, sections take their natural height, since the parent scrolls; otherwise they fill the rest. */
@Composable
fun ColumnScope.pauseSectionWeightModifier(): Modifier =
    if (LocalPauseLayout.current == PauseLayout.Portrait) Modifier else Modifier.weight(1.0f, fill = false)
