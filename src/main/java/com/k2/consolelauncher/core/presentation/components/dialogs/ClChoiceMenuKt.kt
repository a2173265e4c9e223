/*
 * Renders choice menus as dropdowns, either in a focusable popup window or inline in the current
 * tree, and works out where such a popup should sit on screen. ClChoiceMenu turns each choice into
 * a ClChoiceMenuItem inside ClDropdownMenu, marking the selected value and giving one item initial
 * focus. ClDropdownMenu stays composed while it is open or while its exit animation runs. It pulls
 * focus into its scrolling column and reads the row anchor and offset locals to build its position
 * provider. calculatePopupPosition clamps a popup below or above an anchor, within the window
 * margins.
 */
@file:JvmName("ClChoiceMenuKt")

package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.k2.consolelauncher.core.domain.HoldInsets
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.clBackOnB
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon
import com.k2.consolelauncher.ui.theme.rememberClMotion

/** Row anchor the dropdown menu is positioned against. */
@JvmField
val LocalMenuRowAnchor = staticCompositionLocalOf<ClMenuRowAnchor?> { null }

/** Horizontal offset of the menu row the dropdown belongs to. */
@JvmField
val LocalMenuOffset = staticCompositionLocalOf { 0.dp }

/** Lays dropdown menus out in the current tree instead of a popup window. */
val LocalInlinePopups = staticCompositionLocalOf { false }

@JvmField
val MenuItemMinHeight = 44.0f

/** Width of the window the menus open in. */
@Composable
fun availableWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

@Composable
fun <T> ClChoiceMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    choices: List<Choice<T>>,
    selectedValue: T?,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // indexOfFirst gives -1 when no choice matches, for example with a null selectedValue, so the
    // first item takes initial focus; with an empty list no item is focused.
    val selectedIndex = choices.indexOfFirst { it.value == selectedValue }
    val initialIndex = if (selectedIndex >= 0) selectedIndex else 0
    // The caller's modifier is passed on to ClDropdownMenu.
    ClDropdownMenu(expanded, onDismiss, modifier) {
        // Selecting an item reports the value before dismissing; since indices are unique, only
        // one item is marked initiallyFocused.
        choices.forEachIndexed { index, choice ->
            ClChoiceMenuItem(
                label = choice.label,
                selected = choice.value == selectedValue,
                onClick = {
                    onSelect(choice.value)
                    onDismiss()
                },
                secondaryText = choice.description,
                initiallyFocused = index == initialIndex,
                enabled = choice.enabled,
            )
        }
    }
}

@Composable
fun ClChoiceMenuItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    initiallyFocused: Boolean = false,
    enabled: Boolean = true,
) {
    val effects = LocalSoundEffects.current
    val focusedState = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val bringIntoView = remember { BringIntoViewRequester() }
    val shape = ClTheme.tokens.shapes.row
    val colors = MaterialTheme.colorScheme
    val background = if (selected) colors.secondaryContainer else Color.Transparent
    val contentColor = if (selected) colors.onSecondaryContainer else colors.onSurface
    val secondaryColor = if (selected) colors.onSecondaryContainer else colors.onSurfaceVariant
    // Keyed on enabled, effects and onClick so the lambda follows changes; a disabled item ignores
    // both the A-button and tap paths silently, with no click sound.
    val click = remember(enabled, effects, onClick) {
        {
            if (enabled) {
                effects.playClick()
                onClick()
            }
        }
    }
    // Disabled items are drawn at 38% opacity but keep the same modifiers as enabled ones.
    val alpha = if (enabled) 1.0f else 0.38f
    val base = Modifier
    // Only the initially focused item attaches the focus and bring-into-view requesters; the block
    // at the end of this function uses both only under the same condition.
    val sized = modifier.alpha(alpha).fillMaxWidth(1.0f).heightIn(min = 48.dp)
        .then(if (initiallyFocused) base.focusRequester(focusRequester).bringIntoViewRequester(bringIntoView) else base)
    // Focus is tracked before the indicator reads it, the A button and a tap both run the same
    // click, and padding comes last so the background and indicator cover the padded area.
    Row(
        sized
            .onFocusChanged { focusedState.value = it.isFocused }
            .clFocusIndicator(shape, focusedState.value)
            .background(background, shape)
            .clActivateOnA(click)
            .selectable(selected = selected, role = Role.RadioButton, onClick = click)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed-size slot for the check mark so labels stay aligned.
        Box(base.size(20.dp), contentAlignment = Alignment.Center) {
            if (selected) {
                DrawClIcon(ClIcon.Check, null, base.size(20.dp), contentColor)
            }
        }
        leadingIcon?.invoke()
        // weight(1) lets the text column take the width left after the check slot and the optional
        // icon.
        Column(base.weight(1.0f)) {
            Text(label, color = contentColor, style = MaterialTheme.typography.labelLarge)
            if (secondaryText != null) {
                Text(secondaryText, color = secondaryColor, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    // Focuses this item when the menu opens and scrolls it into view inside the menu's vertical
    // scroll, so a selected item far down the list is visible.
    if (initiallyFocused) {
        ClFocusOnOpen(focusRequester)
        LaunchedEffect(bringIntoView) {
            bringIntoView.bringIntoView()
        }
    }
}

@Composable
fun ClDropdownMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Starts hidden and takes expanded as its target on each composition, so AnimatedVisibility
    // animates the first appearance and runs the exit once expanded turns false.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = expanded
    val density = LocalDensity.current
    val anchor = LocalMenuRowAnchor.current
    val rowOffset = LocalMenuOffset.current
    // Dp values are converted to pixels with the current density; the provider is rebuilt only
    // when density, offset, anchor or row offset change.
    val positionProvider = remember(density, offset, anchor, rowOffset) {
        with(density) {
            ClMenuPositionProvider(
                8.dp.roundToPx(),
                IntOffset(offset.x.roundToPx(), offset.y.roundToPx()),
                anchor,
                rowOffset.roundToPx(),
            )
        }
    }
    // Nothing to show once the menu is closed and its exit transition has finished.
    if (!visibleState.currentState && !visibleState.targetState) return
    HoldInsets()
    val motion = rememberClMotion()
    // Caps the size at the screen width to the right of the row offset: for example, a 400 dp
    // screen with a 120 dp offset allows at most 280 dp, or MenuWidth if that is smaller.
    val maxWidth = min(availableWidth() - rowOffset, ClMenuDefaults.MenuWidth)
    val scrollState = rememberScrollState()
    // Because the function returns early while closed, this state and the effect below are dropped
    // on close and created fresh on each open, so the focus retry runs once per opening.
    val focus = remember { MenuFocus() }
    LaunchedEffect(focus) {
        // Waits two frames, then retries requesting focus once per frame until it sticks.
        withFrameNanos { }
        withFrameNanos { }
        // At most 30 attempts; the loop also ends as soon as the column reports focus, and a
        // requestFocus that throws counts as a failed attempt.
        var attempt = 0
        while (attempt < 30 && !focus.expanded.value) {
            val focused = runCatching { focus.focusRequester.requestFocus() }.getOrDefault(false)
            if (focused) {
                break
            }
            withFrameNanos { }
            attempt++
        }
    }
    // Both display paths share this lambda, so inline and popup menus get the same container, test
    // tag, B-to-dismiss handling and scrolling column.
    val surface: @Composable () -> Unit = {
        // Width is held between 112 and 320 dp, and height from 0 up to maxWidth, so the menu
        // never grows past the space it was given.
        ClSurfaceContainer(
            ClTheme.tokens.surfaces.menu,
            ClTheme.tokens.shapes.card,
            modifier.testTag("cl-choice-menu").widthIn(112.dp, 320.dp).width(IntrinsicSize.Max)
                .heightIn(0.dp, maxWidth).clBackOnB(onDismiss),
            elevation = 3.dp,
        ) {
            // Entries sit 2 dp apart. The focus listener wraps the requester before focusable is
            // applied, and the 8 dp padding comes after scrolling so it scrolls with the entries.
            Column(
                Modifier.focusRequester(focus.focusRequester)
                    .onFocusChanged { focus.expanded.value = it.isFocused }
                    .focusable()
                    .verticalScroll(scrollState)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                content = content,
            )
        }
    }
    // Inline mode draws the surface in place with no position provider, no animation and no
    // popup-level dismiss; the B handler on the surface still dismisses.
    if (LocalInlinePopups.current) {
        Box {
            surface()
        }
    } else {
        // focusable = true lets the popup window take key input, and onDismiss also serves as the
        // popup's dismiss request.
        Popup(positionProvider, onDismiss, PopupProperties(focusable = true)) {
            AnimatedVisibility(visibleState, enter = motion.defaultFloatSpec(), exit = motion.fastIntSpec()) {
                surface()
            }
        }
    }
}

/**
 * Places the popup below the anchor and keeps it on screen. Example: window 1000 wide, popup
 * 300, margin 16 gives maxX = 684.
 */
fun calculatePopupPosition(
    anchor: IntRect,
    windowSize: IntSize,
    popupSize: IntSize,
    margin: Int,
    offset: IntOffset,
    alignEnd: Boolean,
    bottomInset: Int,
): IntOffset {
    val anchorRight = anchor.right
    val windowWidth = windowSize.width
    val popupWidth = popupSize.width
    // When the popup is wider than the window minus margins, maxX falls back to margin, which
    // keeps the coerceIn bounds at the end valid.
    var maxX = windowWidth - popupWidth - margin
    if (maxX < margin) {
        maxX = margin
    }
    val popupHeight = popupSize.height
    // The same bound applies for y, also leaving out bottomInset: for example, window height 800,
    // inset 40, popup 200 and margin 16 give maxY = 544.
    var maxY = windowSize.height - bottomInset - popupHeight - margin
    if (maxY < margin) {
        maxY = margin
    }
    val popupX: Int
    if (alignEnd) {
        // End alignment puts the popup's right edge at the anchor's right edge, with the x offset
        // applied in the opposite direction.
        popupX = anchorRight - popupWidth - offset.x
    } else {
        val anchorLeft = anchor.left
        val offsetX = offset.x
        val startX = anchorLeft + offsetX
        // Start alignment is kept only if the popup fits before the right margin; otherwise it
        // switches to end alignment. For example, with window 1000, popup 300, margin 16 and an
        // anchor from 800 to 950, startX 800 would reach 1100, past 984, so x = 650.
        popupX = if (startX + popupWidth <= windowWidth - margin) startX else anchorRight - popupWidth - offsetX
    }
    val anchorBottom = anchor.bottom
    val offsetY = offset.y
    var popupY = anchorBottom + offsetY
    val anchorTop = anchor.top
    val aboveY = anchorTop - popupHeight - offsetY
    // Flip above the anchor when the popup does not fit below it.
    if (popupY > maxY) {
        // For example, anchor top 560 and bottom 600 with the maxY of 544 above give aboveY = 360.
        // If the popup does not fit above either, the anchor top is used and then clamped.
        popupY = if (aboveY >= margin) aboveY else anchorTop
    }
    // maxX and maxY are never below margin, so coerceIn never receives an empty range.
    return IntOffset(popupX.coerceIn(margin, maxX), popupY.coerceIn(margin, maxY))
}
