/*
 * Builds the parts of a find panel: a tappable search field that opens a text-input dialog, icon
 * rows, filter chips, a reset prompt, a fading full-size tap layer and a thin scroll indicator.
 * FindActionRow, FindSearchField and FindSortButton all render through FindRow, which supplies the
 * shared padding, surface container, animated fill and click handling. FindSheet keeps only the
 * dialog's open flag itself. The query it shows comes from the FindSheetState passed in and is
 * edited through actions.onQueryChange. nextSortType steps through sortTypes and wraps past the
 * end.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.roundToInt

/**
 * Clamped to 0 so it never goes negative.
 */
val sheetPadding = (8f - (ClFocusTokens.baseSize * 2)).dp.coerceAtLeast(0.dp)

/**
 * Fixed sample state with query "zelda" and unplayed-only on. It holds up to the first three
 * AppDrawerType entries as toggles, and the flag is true for all of them except the one at index
 * 1.
 */
private val defaultFindState = FindSheetState(
    query = "zelda",
    unplayedOnly = true,
    sort = SortType.Alphabetical,
    showHidden = false,
    types = AppDrawerType.entries.take(3).mapIndexed { index, type ->
        FindTypeToggle(type, index != 1)
    },
)

/**
 * Icon-and-label row built on FindRow, with the highest surface-container fill and a minimum
 * height of 40dp. The icon has no content description, so for accessibility the label text carries
 * the meaning.
 */
@Composable
fun FindActionRow(label: String, icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme

    FindRow(
        MaterialTheme.shapes.large,
        colors.surfaceContainerHighest,
        onClick,
        modifier.heightIn(min = 40.dp),
    ) {
        Icon(icon, contentDescription = null)
        Text(label)
    }
}

/**
 * Filter chip that shows a check icon only while checked. Its 6dp outer padding and lowest surface
 * container match FindRow, so chips and rows line up.
 */
@Composable
fun FindToggle(text: String, checked: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val shape = FilterChipDefaults.shape
    val leadingIcon: (@Composable () -> Unit)? = if (checked) {
        { Icon(Icons.Filled.Check, contentDescription = null) }
    } else {
        null
    }

    FilterChip(
        selected = checked,
        onClick = onClick,
        label = { Text(text) },
        modifier = modifier
            .padding(6.dp)
            .clSurfaceContainer(null, shape, MaterialTheme.colorScheme.surfaceContainerLowest),
        leadingIcon = leadingIcon,
        shape = shape,
    )
}

/**
 * Modifier order matters here. The 6dp padding sits outside the surface container, and the fill
 * and click target are drawn within the shape. The 14dp horizontal padding comes after clickable,
 * so taps on that inset still count. A change to surfaceColor animates the fill at the fast
 * effects speed instead of snapping.
 */
@Composable
fun FindRow(
    shape: Shape,
    surfaceColor: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val fill by animateColorAsState(
        targetValue = surfaceColor,
        animationSpec = rememberClMotion().effectsSpec(ClMotionSpeed.Fast),
        label = "findRowFill",
    )

    Row(
        modifier = modifier
            .padding(6.dp)
            .clSurfaceContainer(null, shape, colors.surfaceContainerLowest)
            .background(fill, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Full-size clickable layer that fades in at the default speed and fades out at the fast speed.
 * While it is composed, a tap anywhere on it calls onClick.
 */
@Composable
fun FindAnimatedVisibility(visible: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val motion = rememberClMotion()

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(motion.effectsSpec(ClMotionSpeed.Default)),
        exit = fadeOut(motion.effectsSpec(ClMotionSpeed.Fast)),
    ) {
        Box(Modifier.fillMaxSize().clickable(onClick = onClick))
    }
}

/**
 * The policy is remembered per ScrollState, so a new state object gets a new policy. The single
 * Box child is what the policy sizes and places. Its colour is the theme's indicator token
 * composited over the outline colour.
 */
@Composable
fun FindScrollIndicator(scrollState: ScrollState, modifier: Modifier) {
    val measurePolicy = remember(scrollState) { ScrollIndicatorMeasurePolicy(scrollState) }

    Layout(
        content = {
            val outline = MaterialTheme.colorScheme.outline
            val color = LocalThemeTokens.current.colors.indicator.compositeOver(outline)
            val shape = LocalThemeTokens.current.shapes.control
            Box(Modifier.background(color, shape).testTag("findScrollIndicator"))
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Scroll-position indicator: a thin pill on the trailing edge, sized and positioned from
 * [scrollState]; nothing is placed when the content doesn't overflow.
 */
private class ScrollIndicatorMeasurePolicy(private val scrollState: ScrollState) :
    MeasurePolicy {
    /**
     * Worked example at density 1: a 400px track with maxValue 600 and value 300 gives a margin of
     * 8 and a usable height of 384. The thumb is 384*400/1000, which rounds to 154, and its top is
     * 8 + 230*300/600 = 123.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val trackHeight = constraints.maxHeight
        val maxOffset = scrollState.maxValue
        // ScrollState reports Int.MAX_VALUE as maxValue until its content has been measured. That
        // case, a zero-height track and content that doesn't scroll all fall through to the empty
        // layout below.
        if (trackHeight > 0 && maxOffset > 0 && maxOffset != Int.MAX_VALUE) {
            val trackMargin = 8.dp.roundToPx() // inset top & bottom so the pill doesn't touch the edges
            val usableHeight = (trackHeight - 2 * trackMargin).coerceAtLeast(0)
            // Thumb length is the visible share of the total content, trackHeight / (trackHeight +
            // maxOffset), applied to the inset height.
            val thumbHeight = (usableHeight * trackHeight.toFloat() / (trackHeight + maxOffset)).roundToInt()
            val minThumb = 24.dp.roundToPx()
            // The 24dp minimum is capped at usableHeight so the range stays valid when the track
            // is shorter than 24dp plus the margins. coerceIn throws if its minimum exceeds its
            // maximum.
            val adjustedThumb = thumbHeight.coerceIn(minimumValue = minThumb.coerceAtMost(usableHeight), maximumValue = usableHeight)
            val thumbWidth = 3.dp.roundToPx()
            // The thumb travels over usableHeight minus its own length, scaled by value/maxOffset.
            // It therefore reaches the bottom margin exactly at the end of the scroll.
            val thumbTop =
                trackMargin + ((usableHeight - adjustedThumb).toFloat() * scrollState.value / maxOffset).roundToInt()

            // Expects one child, which FindScrollIndicator provides; first() would throw on an
            // empty list.
            val placeable = measurables.first().measure(Constraints.fixed(thumbWidth, adjustedThumb))
            return layout(constraints.maxWidth, trackHeight) {
                // placeRelative mirrors the x position in right-to-left layouts, which moves the
                // pill to the opposite side.
                placeable.placeRelative(constraints.maxWidth - thumbWidth, thumbTop)
            }
        }
        // Still reports the full incoming size, so both branches occupy the same space whether or
        // not the pill is placed.
        return layout(constraints.maxWidth, trackHeight) {}
    }
}

/**
 * The dialog flag is local remembered state. It survives recomposition but resets when FindSheet
 * leaves the composition.
 */
@Composable
fun FindSheet(
    visible: Boolean,
    state: FindSheetState,
    actions: FindSheetActions,
    onClose: () -> Unit,
    metrics: BrowseMetrics,
    unplayedBadgeVisible: Boolean,
    confirmType: ButtonType,
    resetEnabled: Boolean,
    modifier: Modifier = Modifier,
    extraContent: @Composable () -> Unit = {},
) {
    val motion = rememberClMotion()

    var showSearchDialog by remember { mutableStateOf(false) }

    Box(modifier.fillMaxSize()) {
        // With reduced motion the panel appears and disappears instantly. Otherwise it slides in
        // from one full width to the right while fading in at the default speed, and slides and
        // fades out at the fast speed.
        val enter = if (motion.reduced) {
            EnterTransition.None
        } else {
            val speed = ClMotionSpeed.Default
            slideInHorizontally(motion.spatialSpec(speed)) { fullWidth -> fullWidth } + fadeIn(motion.effectsSpec(speed))
        }
        val exit = if (motion.reduced) {
            ExitTransition.None
        } else {
            val speed = ClMotionSpeed.Fast
            slideOutHorizontally(motion.spatialSpec(speed)) { fullWidth -> fullWidth } + fadeOut(motion.effectsSpec(speed))
        }

        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = enter,
            exit = exit,
        ) {
            Column {
                FindSearchField(
                    text = state.query,
                    onClick = { showSearchDialog = true },
                    modifier = Modifier,
                )
                extraContent()
            }
        }
    }

    // The dialog is composed outside the Box and outside the animated panel. It receives the
    // current query, the change callback, and a callback that clears the flag.
    if (showSearchDialog) {
        TextInputDialog(
            state.query,
            actions.onQueryChange,
            { showSearchDialog = false },
            title = stringResource(R.string.lounge_search),
        )
    }
}

/**
 * Shows the ButtonPrompt for type beside the reset label, with both in onSurfaceVariant. The outer
 * padding is ClFocusTokens.baseSize in dp.
 */
@Composable
fun FindResetButton(type: ButtonType, enabled: Boolean, onClick: () -> Unit) {
    val tokens = LocalThemeTokens.current
    val shape = tokens.shapes.control
    val colors = MaterialTheme.colorScheme

    Row(
        Modifier
            .padding(ClFocusTokens.baseSize.dp)
            .clSurfaceContainer(null, shape, colors.surfaceContainerLowest)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp)
            .testTag("findReset"),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonPrompt(type, enabled, Modifier.size(22.dp), colors.onSurfaceVariant)

        Text(
            text = stringResource(R.string.find_reset),
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Displays the query as plain text on the low surface container, at a minimum height of 44dp.
 * Tapping calls onClick rather than taking keyboard input, and an empty query shows as blank text.
 */
@Composable
fun FindSearchField(text: String, onClick: () -> Unit, modifier: Modifier) {
    val tokens = LocalThemeTokens.current
    val shape = tokens.shapes.control
    val colors = MaterialTheme.colorScheme

    FindRow(
        shape = shape,
        surfaceColor = colors.surfaceContainerLow,
        onClick,
        modifier
            .heightIn(min = 44.dp)
            .testTag("findSearch"),
    ) {
        Text(text)
    }
}

/**
 * Labels the button with the enum constant's declared name, not a localized string.
 */
@Composable
fun FindSortButton(type: SortType, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme

    FindRow(
        MaterialTheme.shapes.large,
        colors.surfaceContainerHighest,
        onClick,
        modifier = Modifier
            .heightIn(min = 40.dp)
            .testTag("findSort"),
    ) {
        Text(type.name)
    }
}

/**
 * A value missing from sortTypes makes indexOf return -1, so the result is the first entry. The
 * last entry wraps around: with 4 types, index 3 becomes 4, and 4.mod(4) = 0.
 */
fun nextSortType(current: SortType): SortType {
    val index = sortTypes.indexOf(current) + 1
    return sortTypes[index.mod(sortTypes.size)]
}
