/*
 * Builds the game card of the pause overview in Jetpack Compose: a hero card with the game's
 * title, its save slots, optional session stats and a row of three action buttons. gameCard is the
 * entry point. It stacks gameCardBody, which holds gameTitle, saveSlots and sessionStats, above
 * actionButtons, and in the Small layout it adds the shortcut notes below the card.
 * BoxWithConstraints passes the measured card width down, so actionButtons can decide which labels
 * fit. Colors are read from currentPauseCardColors and ClTheme inside each composable, and the
 * busy flag of PauseLead.Game disables the save chips and action buttons.
 */
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3ExpressiveApi::class)

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.ClAlpha
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.layout.LocalFitLayoutLevel
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconView
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/**
 * 70.4 dp (44 × 1.6), the fixed width of every save chip; saveSlots also derives its gap between
 * chips from it through ClRingRoom.gapFor.
 */
val chipMinWidth = 44.dp * 1.6f
/**
 * 68 dp in total: the 44 dp clickable chip plus 24 dp for the one-line caption under it; saveSlots
 * fixes its row to this height.
 */
val chipHeight = 44.dp + 24.dp

/**
 * Lays out the three buttons in one row, where width is the space measured by the caller. For
 * example, at font scale 1.2 Home needs 360 dp and Quit needs 384 dp, so a 350 dp row collapses
 * both to fixed 48 dp icon buttons. The weighted resume button then takes the rest of the row.
 * While game.busy is true, all three buttons are disabled.
 */
@Composable
fun actionButtons(
    game: PauseLead.Game,
    resumeFocus: FocusRequester,
    width: Dp,
) {
    val enabled = !game.busy
    // The scale is clamped at 1, so a small-text setting never lowers the thresholds below 300 and
    // 320 dp.
    val fontScale = LocalDensity.current.fontScale.coerceAtLeast(1f)
    // Home and Quit keep their labels only while the row is wide enough at the current font scale.
    val showHome = width >= 300.dp * fontScale
    val showQuit = width >= 320.dp * fontScale
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.gapFor(240.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This button always keeps showLabel at its default of true and carries resumeFocus, so
        // callers can move focus here; only its icon may drop out when the label overflows.
        actionButton(
            stringResource(2131887841),
            ClIcons.vector(ClIcon.Play),
            game.onResume,
            Modifier.weight(1.4f).focusRequester(resumeFocus),
            "pauseResume",
            PauseButtonKind.Primary,
            enabled = enabled,
        )
        // With showHome false, actionButton hides the text and moves the label into the content
        // description.
        actionButton(
            stringResource(2131887750),
            ClIcons.vector(ClIcon.Home),
            game.onHome,
            if (showHome) Modifier.weight(1f) else Modifier.width(48.dp),
            "pauseHome",
            PauseButtonKind.Tonal,
            showHome,
            enabled,
        )
        actionButton(
            stringResource(2131887827),
            ClIcons.vector(ClIcon.Power),
            game.onQuit,
            if (showQuit) Modifier.weight(0.9f) else Modifier.width(48.dp),
            "pauseQuit",
            PauseButtonKind.Danger,
            showQuit,
            enabled,
        )
    }
}

/**
 * Clips to the theme's largeIncreased shape and paints a Well surface. The caller's modifier comes
 * first, so its size and placement apply before the clip. A Known state with a non-null cover
 * fills the box with the cropped image. Any other state, or a missing cover, shows a 40 dp games
 * icon that has its own test tag.
 */
@Composable
fun gameCover(state: PauseGameState, tag: Modifier) {
    val colors = currentPauseCardColors()
    val shape = MaterialTheme.shapes.largeIncreased
    val surface = ClTheme.current().surfaces.forKind(SurfaceKind.Well)
    Box(
        modifier = tag
            .testTag("pauseGameCover")
            .clip(shape)
            .clSurfaceContainer(surface, shape, colors.container(surface.color)),
        contentAlignment = Alignment.Center,
    ) {
        // The safe cast turns every non-Known state into null, which sends it to the placeholder
        // branch.
        val cover = (state as? PauseGameState.Known)?.cover
        if (cover != null) {
            CLImage(cover, Modifier.matchParentSize(), ContentScale.Crop, null)
        } else {
            ClIconView(
                ClIcon.Games,
                null,
                Modifier
                    .size(40.dp)
                    .testTag("pauseGameCoverPlaceholder"),
                colors.secondaryContent,
            )
        }
    }
}

/**
 * The card takes weight 1 in the column, so the shortcut notes get only their natural height and
 * the card fills the rest. In the Small layout, overview is true: the body then leaves out the
 * session stats, and the notes are drawn below the card.
 */
@Composable
fun gameCard(
    selection: PauseLead.Game,
    sessionState: PauseSessionState,
    openGameDetail: () -> Unit,
    detailsFocus: FocusRequester,
    resumeFocus: FocusRequester,
    tag: Modifier,
) {
    val overview = PauseOverviewLayout.current == PauseLayout.Small
    val notes: @Composable () -> Unit = { footerNotice(selection) }
    Column(
        modifier = tag,
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.gap),
    ) {
        PauseOverviewCard(
            PauseCard.Game,
            PauseDashboardTag[PauseCard.Game],
            Modifier.weight(1f).fillMaxWidth(),
            null,
            null,
            PauseCardTone.Hero,
        ) {
            gameCardBody(selection, sessionState, openGameDetail, detailsFocus, Modifier.fillMaxWidth(), overview)
            // The buttons get the width actually left inside the card, rather than the screen
            // width, for their label thresholds.
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                actionButtons(selection, resumeFocus, maxWidth)
            }
        }
        if (overview) {
            notes()
        }
    }
}

/**
 * The color choice stops at the first match, so disabled overrides every kind. Tonal falls through
 * to the else branch. A Tonal button's content color depends on colors.accent: a null accent gives
 * onSecondaryContainer, otherwise the card's content color. pauseSurface gets the same color and
 * shape for both of its pairs, so focus does not change the fill.
 */
@Composable
fun actionButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    tag: String,
    kind: PauseButtonKind,
    showLabel: Boolean = true,
    enabled: Boolean = true,
    height: Dp = 48.dp,
) {
    val colorScheme = MaterialTheme.colorScheme
    val colors = currentPauseCardColors()
    val containerColor = when {
        !enabled -> colors.container(colorScheme.surfaceContainerHigh)
        kind == PauseButtonKind.Primary -> colorScheme.primary
        kind == PauseButtonKind.Danger -> colorScheme.errorContainer
        else -> colors.container(colorScheme.secondaryContainer)
    }
    val contentColor = when {
        !enabled -> colors.content.copy(alpha = ClAlpha.disabled())
        kind == PauseButtonKind.Primary -> colorScheme.onPrimary
        kind == PauseButtonKind.Danger -> colorScheme.onErrorContainer
        colors.accent == null -> colorScheme.onSecondaryContainer
        else -> colors.content
    }
    // Set once the label no longer fits, so the icon gives way to the text.
    val labelOverflows = remember(showLabel, label) { mutableStateOf(false) }
    Row(
        modifier = modifier
            .height(height)
            .testTag(tag)
            .semantics(mergeDescendants = false) {
                // An icon-only button has no Text to announce, so the label becomes its
                // accessibility description.
                if (!showLabel) contentDescription = label
            }
            .pauseLabel(label)
            .pauseSurface(
                containerColor,
                containerColor,
                ClTheme.current().shapes.button,
                ClTheme.current().shapes.button,
                onClick,
                enabled,
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the label shown, the icon follows the latest text layout. Dropping it frees 30 dp
        // (22 dp icon plus 8 dp spacing) for the text, and a later layout without overflow brings
        // the icon back.
        if (!showLabel || !labelOverflows.value) {
            Icon(icon, null, Modifier.size(22.dp), tint = contentColor)
        }
        if (showLabel) {
            Text(
                label,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                onTextLayout = { labelOverflows.value = it.hasVisualOverflow },
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Returns before composing anything when neither shortcut is visible, so no empty row takes up
 * space. FlowRow moves the second shortcut onto a new line when both do not fit side by side.
 */
@Composable
fun footerNotice(selection: PauseLead.Game) {
    if (!isShortcutVisible(selection.primaryShortcut) && !isShortcutVisible(selection.secondaryShortcut)) {
        return
    }
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.wideGap),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.gap),
    ) {
        if (isShortcutVisible(selection.primaryShortcut)) PauseShortcut(selection.primaryShortcut)
        if (isShortcutVisible(selection.secondaryShortcut)) PauseShortcut(selection.secondaryShortcut)
    }
}

/**
 * Draws the first visibleCount saves, followed by one save chip. take() caps the count at the list
 * size, and a count of zero leaves only the save chip. Every load chip calls the same
 * selection.onLoad; the index only shapes the test tag, for example "pauseLoad", "pauseLoad:1",
 * "pauseLoad:2".
 */
@Composable
fun saveSlots(selection: PauseLead.Game, visibleCount: Int) {
    val colors = currentPauseCardColors()
    val enabled = !selection.busy
    Row(
        modifier = Modifier.height(chipHeight),
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.gapFor(chipMinWidth)),
        verticalAlignment = Alignment.Top,
    ) {
        selection.saves.take(visibleCount).forEachIndexed { index, slot ->
            saveSummaryChip(
                slot.label,
                selection.onLoad,
                if (index == 0) "pauseLoad" else "pauseLoad:$index",
                slot.description,
                enabled,
            ) {
                ClIconView(ClIcon.Play, null, Modifier.size(22.dp), colors.secondaryContent)
            }
        }
        // The same string resource serves as both the caption and the accessibility description of
        // the save chip.
        saveSummaryChip(
            stringResource(2131887845),
            selection.onSave,
            "pauseSave",
            stringResource(2131887845),
            enabled,
        ) {
            ClIconView(ClIcon.Games, null, Modifier.size(22.dp), colors.secondaryContent)
        }
    }
}

/**
 * Only the top 44 dp box is clickable and focusable; the caption under it is plain text. When the
 * card colors have no focusedContainer, the focused fill falls back to the raw surface color
 * instead of the tinted container.
 */
@Composable
fun saveSummaryChip(
    value: String,
    onClick: () -> Unit,
    tag: String,
    description: String,
    enabled: Boolean,
    icon: @Composable () -> Unit,
) {
    val colors = currentPauseCardColors()
    val shape = ClTheme.current().shapes.chip
    val surface = ClTheme.current().surfaces.forKind(SurfaceKind.Chip)
    val container = colors.container(surface.color)
    Column(
        modifier = Modifier
            .width(chipMinWidth)
            .height(chipHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(chipMinWidth, 44.dp)
                .testTag(tag)
                .semantics(mergeDescendants = false) { contentDescription = description }
                .pauseLabel(description)
                .pauseSurface(
                    container,
                    colors.focusedContainer ?: surface.color,
                    shape,
                    shape,
                    onClick,
                    enabled,
                    false,
                    surface,
                ),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Text(
            value,
            Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
                .wrapContentHeight(Alignment.Top, unbounded = true),
            color = colors.secondaryContent,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Puts the value above its smaller label. The modifier applies only to the value Text, so a test
 * tag passed in marks the value itself.
 */
@Composable
fun labeledValue(label: String, value: String, modifier: Modifier = Modifier) {
    val colors = currentPauseCardColors()
    Column {
        Text(
            value,
            modifier,
            color = colors.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMediumEmphasized,
        )
        Text(
            label,
            color = colors.secondaryContent,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * showRows sets how many columns appear. Below 2, only the timer shows; 2 adds usage; 3 or more
 * adds the event age.
 */
@Composable
fun sessionStats(state: PauseSessionState, showRows: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val label = stringResource(2131887883)
        // Elapsed time is the current time minus the start value, clamped at 0; a null start shows
        // a dash.
        val elapsedMillis = state.startedAt?.let { start ->
            (System.currentTimeMillis() - start).coerceAtLeast(0L)
        }
        // The value is formatted as hours:minutes:seconds with no cap on hours. For example,
        // 3,725,000 ms gives 3725 s, shown as "1:02:05", and 100 hours shows as "100:00:00".
        labeledValue(
            label,
            elapsedMillis?.let { millis ->
                val seconds = millis / 1000L
                "%d:%02d:%02d".format(
                    seconds / 3600L,
                    (seconds / 60L) % 60L,
                    seconds % 60L,
                )
            } ?: "\u2013",
            Modifier.testTag("pauseSessionTimer"),
        )

        if (showRows >= 2) {
            val usageLabel = stringResource(2131887813)
            // A null usage skips the label lookup, and the en dash below is shown instead.
            val usageValue = state.usage?.let { sessionRunningApplicationLabel(it, state.usageKind) }
            labeledValue(usageLabel, usageValue ?: "\u2013")
        }

        if (showRows >= 3) {
            val ageLabel = stringResource(2131887853)
            // The age is measured against the current time.
            val ageValue = state.lastEventAt?.let { sessionAgeLabel(it, System.currentTimeMillis()) }
            labeledValue(ageLabel, ageValue ?: "\u2013")
        }
    }
}

/**
 * A Loading state shows a 120 dp skeleton with fill = false, so it keeps its width instead of
 * stretching. A Known title takes all the space not used by the details button. That button
 * carries detailsFocus and is composed with LocalFitLayoutLevel set to 1.
 */
@Composable
fun gameTitle(
    selection: PauseLead.Game,
    openGameDetail: () -> Unit,
    detailsFocus: FocusRequester,
    modifier: Modifier,
    colors: PauseCardColors,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (val state = selection.gameState) {
            PauseGameState.Loading -> Skeleton(120.dp, Modifier.weight(1f, fill = false))
            is PauseGameState.Known -> PauseDashboardTitle(
                state.title,
                Modifier.weight(1f),
                colors.content,
                MaterialTheme.typography.titleMediumEmphasized,
            )
        }
        CompositionLocalProvider(LocalFitLayoutLevel provides 1) {
            IconButton(
                onClick = openGameDetail,
                modifier = Modifier.focusRequester(detailsFocus),
            ) {
                Icon(ClIcons.vector(ClIcon.Games), null)
            }
        }
    }
}

/**
 * Passes the full save count, so every save gets a chip. Outside the overview layout, it shows all
 * three stat columns.
 */
@Composable
fun gameCardBody(
    selection: PauseLead.Game,
    sessionState: PauseSessionState,
    openGameDetail: () -> Unit,
    detailsFocus: FocusRequester,
    modifier: Modifier,
    overview: Boolean,
) {
    val colors = currentPauseCardColors()
    BoxWithConstraints(modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(ClRingRoom.gap)) {
            gameTitle(selection, openGameDetail, detailsFocus, Modifier.fillMaxWidth(), colors)
            saveSlots(selection, selection.saves.size)
            if (!overview) sessionStats(sessionState, 3)
        }
    }
}

/**
 * The row counts as interactive only when it has a click handler and is enabled. Otherwise its
 * content drops to the disabled alpha, and its container drops to the theme's disabledContainer
 * alpha. highlighted replaces the given colors with primary and onPrimary, and the full container
 * color is used as the focused fill.
 */
@Composable
fun statRow(
    label: String,
    hint: String,
    icon: ImageVector,
    onClick: (() -> Unit)?,
    highlighted: Boolean,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    tag: String,
) {
    val theme = MaterialTheme.colorScheme
    val focused = onClick != null && enabled
    val container = if (highlighted) theme.primary else containerColor
    val baseContent = if (highlighted) theme.onPrimary else contentColor
    val dimmed = if (focused) baseContent else baseContent.copy(alpha = ClAlpha.disabled())
    val surfaceColor =
        if (focused) container else container.copy(alpha = ClTheme.current().alphas.disabledContainer)
    // Remembering the empty lambda keeps the same no-op instance across recompositions when
    // onClick is null.
    val click: () -> Unit = onClick ?: remember { {} }
    Row(
        modifier = Modifier
            .height(36.dp)
            .testTag(tag)
            .pauseLabel(label)
            .pauseSurface(
                surfaceColor,
                container,
                ClTheme.current().shapes.button,
                ClTheme.current().shapes.button,
                click,
                focused,
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint = dimmed)
        Text(
            label,
            color = dimmed,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
        // The hint is shown only when button prompts are configured to show hints.
        if (LocalButtonPromptConfig.current.showHints) {
            Text(
                hint,
                color = dimmed.copy(alpha = dimmed.alpha * ClTheme.current().alphas.hint),
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
