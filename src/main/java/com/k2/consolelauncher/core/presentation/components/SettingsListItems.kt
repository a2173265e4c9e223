/*
 * Composable building blocks for a settings screen: a caption, a row of side-by-side controls, and
 * a generic row (settingsMenu) that the slider, switch and choice rows wrap, passing their
 * controls in as trailing or below content. settingsMenu chooses toggle or click behaviour and
 * tints itself through sliderRowColor when highlighted or focused outside touch mode.
 * SettingsChoiceItem opens an inline ClChoiceMenu, or a RadioListDialog above 16 choices, and
 * hands focus back to the row after either closes. When LocalChoiceDpadStep is true,
 * choiceDpadStep lets left/right keys change the choice without opening it. BalancedFlow is a
 * separate layout that wraps children into rows of near-equal counts.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.LocalOnAmbientTap
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenu
import com.k2.consolelauncher.core.presentation.components.dialogs.ClMenuRowAnchor
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalMenuRowAnchor
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialog
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme

/** Turns on D-pad left/right stepping through the choices of a [SettingsChoiceItem]. */
val LocalChoiceDpadStep = staticCompositionLocalOf { false }

/**
 * Gap between controls in settingsRow, taken from the theme's ringRoomExtent helper and computed
 * once when this file's top-level values are initialised.
 */
val SettingsRowSpacing = ClRingRoom.ringRoomExtent(128f).dp

/** Settings section caption. */
@Composable
fun settingsHeader(text: String, modifier: Modifier = Modifier) {
    // Top padding is twice the bottom padding, so the caption sits closer to the rows below it
    // than to the rows above.
    Text(
        text = text,
        modifier = modifier
            .then(KeepWithNext.Instance)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** Full-width row of side-by-side settings controls. */
@Composable
fun settingsRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // spacedBy with CenterHorizontally puts the gap only between children and centres the group
    // when the children don't fill the width.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(SettingsRowSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** Generic settings row: a toggle row when [checked] and [onCheckedChange] are given, else a
 *  clickable row when [onClick] is given. [below] is drawn under the title line. */
@Composable
fun settingsMenu(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector? = null,
    highlighted: Boolean = false,
    showDivider: Boolean = false,
    leading: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    checked: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    active: Boolean = false,
    compact: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
    below: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // hasFocus is also true while a descendant such as a slider holds focus, so the row stays
    // tinted while one of its own controls is focused.
    var focused by remember { mutableStateOf(false) }
    // One anchor per row instance, kept across recompositions and handed to the row's content
    // through LocalMenuRowAnchor below.
    val anchor = remember { ClMenuRowAnchor() }
    val rowColor = sliderRowColor(active, MaterialTheme.colorScheme.secondaryContainer)
    // Toggle wins: if checked, onCheckedChange and onClick are all given, onClick is ignored. With
    // none of them the row gets no click handling.
    val clickModifier = if (checked != null && onCheckedChange != null) {
        Modifier.toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
    } else if (onClick != null) {
        Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick)
    } else {
        Modifier
    }
    val minHeight = if (compact) 22.dp else 40.dp
    val verticalPadding = if (compact) 6.dp else 12.dp
    // In touch mode the focus tint is skipped, and only highlighted tints the row.
    val isTouch = LocalInputModeManager.current.inputMode == InputMode.Touch
    CompositionLocalProvider(LocalMenuRowAnchor provides anchor) {
        // onFocusChanged sits before clickModifier so it sees the clickable's focus. The
        // background comes before padding, so the tint covers the padded area. alpha comes last,
        // so a disabled row dims its content but not its background.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged { focused = it.hasFocus }
                .then(clickModifier)
                .background(if (highlighted || (focused && !isTouch)) rowColor else Color.Transparent)
                .heightIn(min = minHeight)
                .padding(horizontal = 16.dp, vertical = verticalPadding)
                .alpha(if (enabled) 1f else 0.38f),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                leading?.invoke()
                if (icon != null) {
                    Icon(icon, contentDescription = null)
                }
                // weight(1f) lets the title column take the leftover width, which pushes trailing
                // to the end edge.
                Column(Modifier.weight(1f)) {
                    Text(title)
                    if (subtitle != null) {
                        Text(subtitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
                trailing?.invoke()
            }
            // below runs in the outer Column's scope, so it sits under the title line and above
            // the divider.
            below?.invoke(this)
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }
}

/** Settings row with a slider drawn below the label. */
@Composable
fun settingsSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String?,
    spec: ClSliderSpec = ClSliderSpec(),
    valueLabel: String?,
    state: ClSliderState = rememberClSliderState(),
) {
    // active follows state.current(), so the row switches to sliderRowColor's full-strength tint.
    // The extra vertical padding sits outside the row's background.
    settingsMenu(
        title = label,
        modifier = modifier.padding(vertical = 2.dp),
        subtitle = subtitle,
        active = state.current(),
        trailing = { valueLabel?.let { Text(it) } },
        below = {
            ClSlider(state = state, value = value, onValueChange = onValueChange, modifier = Modifier, label = label, spec = spec)
        },
    )
}

/** Settings row with an on/off switch. */
@Composable
fun settingsSwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // The Switch gets a null handler and only shows the state. The change comes from the row's
    // toggleable, so the whole row is one target and onCheckedChange fires once per toggle.
    settingsMenu(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        checked = checked,
        onCheckedChange = onCheckedChange,
        trailing = { Switch(checked = checked, onCheckedChange = null) },
    )
}

/** Settings row that picks one of [choices]: an inline menu, or a dialog for long lists. */
@Composable
fun SettingsChoiceItem(
    title: String,
    currentLabel: String,
    choices: ArrayList<Choice<Any?>>,
    onSelect: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String?,
    icon: ImageVector? = null,
    selectedValue: Any? = null,
) {
    // rememberSaveable keeps an open menu open across activity recreation.
    val menuOpen = rememberSaveable { mutableStateOf(false) }
    val isPaid = LocalEntitlements.current?.isPaid == true
    val onAmbientTap = LocalOnAmbientTap.current
    // An explicit selectedValue wins. Otherwise the choice whose label equals currentLabel is
    // used. If the explicit value is null, the label lookup runs instead.
    val selected = selectedValue ?: choices.firstOrNull { it.label == currentLabel }?.value
    // Long lists are shown in a dialog instead of the inline menu.
    val useDialog = choices.size > 16
    val focusRequester = remember { FocusRequester() }
    // Plain remember, so it starts false on every new composition; this keeps the first run of the
    // effect, with the menu closed, from taking focus.
    val wasOpen = remember { mutableStateOf(false) }
    // Restarts on every open/close. Opening sets wasOpen and stops there. Closing after an open
    // clears wasOpen, waits one frame, then asks for focus. A closed state never preceded by an
    // open does nothing.
    LaunchedEffect(menuOpen.value) {
        if (menuOpen.value) {
            wasOpen.value = true
            return@LaunchedEffect
        }
        if (!wasOpen.value) return@LaunchedEffect
        wasOpen.value = false
        // Wait a frame after closing, then give focus back to the row.
        withFrameNanos { }
        // Any exception from requestFocus is swallowed, so a failed focus request never escapes
        // the effect.
        runCatching { focusRequester.requestFocus() }
    }
    // menuOpen is passed in so the arrow keys don't step the value while the menu or dialog is
    // open.
    val rowModifier = modifier
        .focusRequester(focusRequester)
        .choiceDpadStep(choices, selected, menuOpen.value, onSelect)
    settingsMenu(
        title = title,
        modifier = rowModifier,
        subtitle = subtitle,
        icon = icon,
        onClick = {
            if (!isPaid) onAmbientTap()
            menuOpen.value = true
        },
        trailing = {
            if (useDialog) {
                // In dialog mode the trailing slot only shows the current label. In inline mode it
                // hosts the menu itself.
                Text(currentLabel)
            } else {
                ClChoiceMenu(menuOpen.value, { menuOpen.value = false }, choices, selected, onSelect)
            }
        },
    )
    if (useDialog && menuOpen.value) {
        // Labels and descriptions are looked up by value, and a missing label becomes an empty
        // string. The initial pick falls back to the first choice, and choices is non-empty here
        // because useDialog needs more than 16.
        RadioListDialog(
            title,
            choices.map { it.value },
            { value -> choices.firstOrNull { it.value == value }?.label.orEmpty() },
            { value -> choices.firstOrNull { it.value == value }?.description },
            selected ?: choices.first().value,
            onSelect,
            { menuOpen.value = false },
        )
    }
}

/** Rows of children, as many per row as the width fits, then evened out across the rows. */
@Composable
internal fun BalancedFlow(spacing: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember(spacing) {
            // Remembered per spacing, so the measure policy is rebuilt only when spacing changes.
            MeasurePolicy { measurables, constraints ->
                val spacingPx = spacing.roundToPx()
                // Children are measured with no constraints, so each takes its natural size
                // whatever the incoming width.
                val placeables = measurables.map { it.measure(Constraints()) }
                val widest = placeables.maxOfOrNull { it.width } ?: 0
                // This counts how many of the widest child fit. For example, maxWidth 300, widest
                // 90 and spacing 10 give 310 / 100 = 3. With unbounded width, or all widths zero,
                // every child goes on one row.
                val perRow = if (constraints.hasBoundedWidth && widest > 0) {
                    ((constraints.maxWidth + spacingPx) / (widest + spacingPx)).coerceAtLeast(1)
                } else {
                    placeables.size.coerceAtLeast(1)
                }
                val count = placeables.size
                // rowCount is ceil(count / perRow), and the row size is then ceil(count /
                // rowCount). With 5 children and perRow 4 this gives 2 rows of 3 and 2 instead of
                // 4 and 1. With no children the rows list is empty, and width and height come out
                // as zero before clamping.
                val rowCount = (count + perRow - 1) / perRow.coerceAtLeast(1)
                val balancedPerRow = (count + rowCount - 1) / rowCount.coerceAtLeast(1)
                val rows = placeables.chunked(balancedPerRow.coerceAtLeast(1))
                val rowWidths = rows.map { row -> (row.size - 1) * spacingPx + row.sumOf { it.width } }
                // chunked never yields an empty list, so maxOf always has a row member to read.
                val rowHeights = rows.map { row -> row.maxOf { it.height } }
                val width = (rowWidths.maxOrNull() ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
                val height = ((rows.size - 1).coerceAtLeast(0) * spacingPx + rowHeights.sum())
                    .coerceIn(constraints.minHeight, constraints.maxHeight)
                layout(width, height) {
                    var y = 0
                    rows.forEachIndexed { index, row ->
                        var x = (width - rowWidths[index]) / 2
                        row.forEach { placeable ->
                            placeable.placeRelative(x, y + (rowHeights[index] - placeable.height) / 2)
                            x += placeable.width + spacingPx
                        }
                        y += rowHeights[index] + spacingPx
                    }
                }
            }
        },
    )
}

/** D-pad LEFT/RIGHT on a closed choice row selects the previous/next enabled choice. */
@Composable
fun <T> Modifier.choiceDpadStep(
    choices: List<Choice<T>>,
    selected: T?,
    expanded: Boolean,
    onSelect: (T) -> Unit,
): Modifier {
    // With stepping off, the modifier comes back unchanged and no key handling is added.
    if (!LocalChoiceDpadStep.current) return this
    // rememberUpdatedState lets the key lambda read the latest choices, selection and expanded
    // flag without rebuilding the modifier on each recomposition.
    val state by rememberUpdatedState(Triple(choices, selected, expanded))
    val currentOnSelect by rememberUpdatedState(onSelect)
    return onKeyEvent { event ->
        val step = when (event.key) {
            Key.DirectionLeft -> -1
            Key.DirectionRight -> 1
            else -> 0
        }
        val (currentChoices, currentSelected, isExpanded) = state
        // Only KeyDown steps. A left/right KeyDown is consumed even at either end of the list, so
        // focus doesn't move sideways, while the matching KeyUp is not consumed.
        if (step != 0 && !isExpanded && event.type == KeyEventType.KeyDown) {
            // Returns -1 when nothing matches. A right step then starts at index 0 and picks the
            // first enabled choice, while a left step starts at -2 and finds nothing.
            val from = currentChoices.indexOfFirst { it.value == currentSelected }
            // Walks one step at a time past disabled choices and stops at the list ends without
            // wrapping. For [A, B disabled, C] with A selected, a right step skips B and selects
            // C.
            val next = generateSequence(from + step) { it + step }
                .takeWhile { it in currentChoices.indices }
                .map { currentChoices[it] }
                .firstOrNull { it.enabled }
            if (next != null) {
                currentOnSelect(next.value)
            }
            true
        } else {
            false
        }
    }
}

/** Background of a settings row: [color] at full strength while [active] (a slider being edited), else as a focus wash. */
@Composable
fun sliderRowColor(active: Boolean, color: Color): Color =
    if (active) color else color.copy(alpha = ClTheme.tokens.alphas.focusWash)
