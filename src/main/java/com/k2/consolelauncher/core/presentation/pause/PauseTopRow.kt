/*
 * Renders the pause screen's header, which holds a title or clickable breadcrumb trail beside a
 * status area made of an optional profile chip and the quick-settings status pill. PauseHeader
 * picks one of three arrangements from layout and wide: a stacked column for wide portrait, an
 * adaptive beside-or-above layout for other portrait, and a single row otherwise. PauseTopRow
 * draws the title or crumbs in every arrangement. TitleBesideOrAbove relies on a custom measure
 * policy that measures the status first, then checks the title's intrinsic width against the space
 * left to decide whether the title sits beside the status or above it.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion

/** Title (single line unless [wide]) OR clickable breadcrumb trail depending on [crumbs] size. */
@Composable
fun PauseTopRow(crumbs: List<PauseCrumb>, modifier: Modifier, wide: Boolean) {
    val t = LocalThemeTokens.current
    val style = t.typography.title
    // With zero or one crumb this shows plain text with no click handler; an empty list gives an
    // empty label through orEmpty.
    if (crumbs.size <= 1) {
        Text(text = crumbs.firstOrNull()?.label.orEmpty(), modifier = modifier.testTag("pauseTopTitle"),
            color = t.text.primary, overflow = TextOverflow.Ellipsis,
            maxLines = if (wide) Int.MAX_VALUE else 1, style = style)
        return
    }
    Row(modifier = modifier.testTag("pauseTopCrumbs"), verticalAlignment = Alignment.CenterVertically) {
        crumbs.forEachIndexed { i, crumb ->
            val isLast = i == crumbs.lastIndex
            // The separator is drawn before every crumb except the first, so N crumbs get N-1
            // separators.
            if (i > 0) Text("  \u203a  ", color = t.text.secondary, maxLines = 1, style = style)
            // The last crumb is the current location, so it is never clickable, even when it
            // carries an onClick.
            val click = if (isLast) null else crumb.onClick
            // The description is built for every crumb but is only attached to clickable ones in
            // the modifier below.
            val crumbDesc = stringResource(R.string.pause_breadcrumb_navigate, crumb.label)
            // The 48dp minimums give each crumb a touch-sized box. Only the last crumb gets weight
            // with fill=false, so it alone gives up width and ellipsizes when the row runs short,
            // while earlier crumbs keep their natural width.
            Box(
                Modifier
                    .heightIn(min = 48.dp)
                    .widthIn(min = 48.dp)
                    .then(if (isLast) Modifier.weight(1f, fill = false) else Modifier)
                    .testTag("pauseTopCrumb$i")
                    .then(
                        if (click == null) Modifier
                        else Modifier
                            .clip(t.shapes.chip)
                            .clickable(role = Role.Button, onClick = click)
                            .semantics { contentDescription = crumbDesc }
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(crumb.label, color = if (isLast) t.text.primary else t.text.secondary,
                    overflow = TextOverflow.Ellipsis, maxLines = 1, style = style)
            }
        }
    }
}

/** Top header row: the breadcrumb trail/title, the profile chip and the pause status pill. */
@Composable
fun PauseHeader(
    crumbs: List<PauseCrumb>,
    quickSettings: QuickSettingsState,
    onOpenQuickSettings: () -> Unit,
    layout: PauseLayout,
    wide: Boolean,
    modifier: Modifier = Modifier,
    profileChipSlot: ProfileChipSlot?
) {
    val motion = rememberClMotion()
    // In wide portrait the title gets the full width and may wrap to several lines, with the
    // status row pushed to the end edge below it.
    if (wide && layout == PauseLayout.Portrait) {
        Column(
            modifier = modifier.fillMaxWidth().semantics { isTraversalGroup = true },
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            PauseTopRow(crumbs = crumbs, modifier = Modifier.fillMaxWidth().padding(start = 8.dp), wide = true)
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                profileChipSlot?.render(true)
                PauseQuickSettingsPanel(
                    state = quickSettings, onRow = onOpenQuickSettings,
                    modifier = Modifier.testTag("pauseStatusPill"),
                    part = PauseQuickPart.Status
                )
            }
        }
    } else {
        // The flag becomes PauseTopRow's wide argument; both remaining branches pass false, so the
        // title stays on one line there.
        val title: @Composable (Boolean) -> Unit = { multiLine ->
            PauseTopRow(crumbs = crumbs, modifier = Modifier, wide = multiLine)
        }
        val status: @Composable () -> Unit = {
            profileChipSlot?.render(true)
            PauseQuickSettingsPanel(
                state = quickSettings, onRow = onOpenQuickSettings,
                modifier = Modifier.testTag("pauseStatusPill"),
                part = PauseQuickPart.Status
            )
        }
        if (layout == PauseLayout.Portrait) {
            TitleBesideOrAbove(
                modifier = modifier.semantics { isTraversalGroup = true },
                title = { title(false) },
                status = status
            )
        } else {
            // In landscape the weighted title box takes whatever width the status leaves, and the
            // status keeps its natural size.
            Row(
                modifier = modifier.fillMaxWidth().semantics { isTraversalGroup = true },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.weight(1f)) { title(false) }
                status()
            }
        }
    }
}

/**
 * Places [title] beside [status] when the title fits next to it; otherwise stacks [title] above
 * [status], with the status kept at the end edge.
 */
@Composable
fun TitleBesideOrAbove(modifier: Modifier, title: @Composable () -> Unit, status: @Composable () -> Unit) {
    Layout(
        content = {
            Box(Modifier.layoutId("pauseTopTitleSlot")) { title() }
            Row(
                Modifier.layoutId("pauseTopStatusSlot"),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) { status() }
        },
        modifier = modifier.fillMaxWidth(),
        measurePolicy = remember { TitleBesideOrAboveMeasurePolicy }
    )
}

private object TitleBesideOrAboveMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Both ids are always emitted by TitleBesideOrAbove's content, so each lookup finds
        // exactly one child.
        val titleMeasurable = measurables.first { it.layoutId == "pauseTopTitleSlot" }
        val statusMeasurable = measurables.first { it.layoutId == "pauseTopStatusSlot" }
        val gap = 12.dp.roundToPx()
        // Only the maximum width is bounded, so the status takes its natural size up to the full
        // width, and it is measured first because its width decides the title's room.
        val statusPlaceable = statusMeasurable.measure(Constraints(maxWidth = constraints.maxWidth))
        val titleBesideAvailable = constraints.maxWidth - gap - statusPlaceable.width
        // Example: maxWidth 400px, gap 12px, status 120px leaves 268px; a title needing 250px fits
        // beside, one needing 300px is stacked.
        val fitsBeside = titleMeasurable.maxIntrinsicWidth(Int.MAX_VALUE) <= titleBesideAvailable
        // When stacked, the title gets the full width and truncates according to its own maxLines
        // setting.
        val titlePlaceable = titleMeasurable.measure(Constraints(maxWidth = if (fitsBeside) maxOf(0, titleBesideAvailable) else constraints.maxWidth))
        // The status is right-aligned in both arrangements.
        val statusX = constraints.maxWidth - statusPlaceable.width
        return if (fitsBeside) {
            // Side by side, the row is as tall as its taller child and each child is centred
            // vertically; with a 30px title and a 40px status, the title is placed at y=5.
            val height = maxOf(titlePlaceable.height, statusPlaceable.height)
            layout(constraints.maxWidth, height) {
                titlePlaceable.place(0, (height - titlePlaceable.height) / 2)
                statusPlaceable.place(statusX, (height - statusPlaceable.height) / 2)
            }
        } else {
            // Stacked, the title sits at the top left and the status goes below it after a 4dp
            // gap.
            val spacing = 4.dp.roundToPx()
            val height = titlePlaceable.height + spacing + statusPlaceable.height
            layout(constraints.maxWidth, height) {
                titlePlaceable.place(0, 0)
                statusPlaceable.place(statusX, titlePlaceable.height + spacing)
            }
        }
    }
}
