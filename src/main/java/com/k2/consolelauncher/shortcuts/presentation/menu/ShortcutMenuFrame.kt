/*
 * Draws a full-screen shortcut menu: a scrollable tab bar at the top, the active tab's content in
 * the remaining space, and a grid slot at the bottom. Gamepad B closes the menu, and L1 or R1
 * steps to the neighbouring tab. Each of these keys acts once on release and is consumed on press
 * as well. Descendants receive the Play target, the tab row requester and two focus flags through
 * composition locals. With keyboard or gamepad input, the frame then retries focus once per frame
 * until one of those flags or the Play press shows that something in the menu has taken it.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.BumperPrompt
import com.k2.consolelauncher.core.presentation.components.BumperSide
import com.k2.consolelauncher.core.presentation.components.screenBackground
import com.k2.consolelauncher.core.presentation.focus.clKeyTarget
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.rememberClMotion

// Focus state the menu frame hands down to its tab content.
val LocalShortcutMenuPlayFocus = staticCompositionLocalOf<ShortcutMenuPlayFocus?> { null }
/**
 * Gives descendants the tab row's FocusRequester. It reads as null outside a ShortcutMenuFrame.
 */
val LocalShortcutMenuTabRowFocus = staticCompositionLocalOf<FocusRequester?> { null }
/**
 * When a descendant sets this to true, the initial-focus loop stops retrying.
 */
val LocalShortcutMenuContentFocused = staticCompositionLocalOf<MutableState<Boolean>?> { null }
/**
 * Set by the tab bar side; it stops the initial-focus loop the same way the content flag does.
 */
val LocalShortcutMenuTabBarFocused = staticCompositionLocalOf<MutableState<Boolean>?> { null }

// Width of the shortcut menu panel.
private val menuWidth = 560.dp

private val tabRowHeight = 48.dp
private val tabItemHeight = 40.dp

private val tabSpacing = 20.dp
private val smallSpacing = 8.dp
private val labelPadding = 14.dp
private val iconSpacing = 8.dp

private val cardSize = 240.dp
/**
 * Each tab is padded by this on both sides, and the tab row's edge padding subtracts it again.
 */
private val cardOffset = ClRingRoom.ringRoomExtent(cardSize.value).dp / 2
// Room kept around a tab for its focus ring.
private val focusRingWidth = ClFocusTokens.scaledSize(48f).dp

// Tab row height including the focus ring room above and below.
private val focusBoundsSize = focusRingWidth * 2 + tabRowHeight

/**
 * No bottom padding is given, so tabGridContent sits directly on the bottom edge.
 */
private val contentPadding = PaddingValues(start = 24.dp, top = 20.dp, end = 24.dp)
private val tabRowPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp)
private val itemPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp)

// Number of frames the initial keyboard focus is retried for.
private val pulseCount = 60

private val gapSize = 8.dp
private val focusScale = 0.85f..1.18f

/**
 * availableTabs fixes the order that L1/R1 walk through. activeTab may be null or absent from the
 * list, and it is passed unchanged to onTabContentChange.
 */
@Composable
fun ShortcutMenuFrame(
    availableTabs: ArrayList<ShortcutMenuTabItem>,
    activeTab: ShortcutMenuTab?,
    onTabSelected: (ShortcutMenuTab) -> Unit,
    onBack: () -> Unit,
    onTabContentChange: @Composable (ShortcutMenuTab?) -> Unit,
    modifier: Modifier = Modifier,
    tabGridContent: @Composable () -> Unit,
) {
    val sounds = LocalSoundEffects.current
    val spring = rememberClMotion()

    // Index of the active tab, -1 when it is not among the available tabs.
    val activeIndex = availableTabs.indexOfFirst { it.tab == activeTab }

    // The key handler and the tab click read the callbacks through State at call time, so they
    // always invoke the latest lambdas passed in.
    val currentOnTabSelected = rememberUpdatedState(onTabSelected)
    val currentOnBack = rememberUpdatedState(onBack)

    // Moves the selection by the given number of tabs.
    val selectAdjacentTab: (Int) -> Unit = { step ->
        val target = activeIndex + step
        if (target in availableTabs.indices) {
            // The sound plays only when the selection actually moves.
            sounds.playTransition()
            currentOnTabSelected.value(availableTabs[target].tab)
        }
    }

    val tabRowFocus = remember { FocusRequester() }
    val playFocus = remember { ShortcutMenuPlayFocus() }
    // Captured once at first composition; later values of activeTab are compared against it.
    val initialTab = remember { activeTab }
    // Latches true on the first switch and is never reset, so even switching back to the initial
    // tab keeps later retries aimed at the tab row.
    val tabSwitched = remember { mutableStateOf(false) }
    val contentFocused = remember { mutableStateOf(false) }
    val tabBarFocused = remember { mutableStateOf(false) }
    // Used as an effect key, so moving between touch and keyboard input restarts the focus loop.
    val inputMode = LocalInputModeManager.current.inputMode

    // With a keyboard/gamepad, keep requesting initial focus for a few frames until
    // something in the menu holds it: the Play target on the first tab, the tab row after a switch.
    LaunchedEffect(activeTab, inputMode) {
        // Runs before the input-mode check, so a switch made by touch still counts.
        if (activeTab != initialTab) {
            tabSwitched.value = true
        }
        if (inputMode != InputMode.Keyboard) return@LaunchedEffect
        for (attempt in 0 until pulseCount) {
            // The Play target is chosen only before any switch and only while the content has
            // marked it active.
            val targetPlay = !tabSwitched.value && playFocus.active.value
            // The loop stops once either focus flag is set, or once the Play target has been
            // pressed while it is the target.
            if (contentFocused.value || tabBarFocused.value || (targetPlay && playFocus.pressed.value)) {
                break
            }
            // requestFocus throws if the requester is not attached to a node yet, for example on
            // the first frame. runCatching turns that into another retry.
            runCatching { (if (targetPlay) playFocus.pulse else tabRowFocus).requestFocus() }
            // Suspends until the next frame, so 60 attempts span about one second on a 60 Hz
            // display.
            withFrameNanos { }
        }
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .let { screenBackground(it) }
            // B closes the menu, the bumpers switch tabs; handled on key release.
            .onPreviewKeyEvent { event ->
                val native = event.nativeKeyEvent
                // Returning false lets every other key reach the children. The three handled keys
                // return true for both down and up events, so children never see them.
                val action: () -> Unit = when (native.keyCode) {
                    android.view.KeyEvent.KEYCODE_BUTTON_B -> { { currentOnBack.value() } }
                    android.view.KeyEvent.KEYCODE_BUTTON_L1 -> { { selectAdjacentTab(-1) } }
                    android.view.KeyEvent.KEYCODE_BUTTON_R1 -> { { selectAdjacentTab(1) } }
                    else -> return@onPreviewKeyEvent false
                }
                // A held button sends repeated KeyDown events but only one KeyUp, so one press
                // moves one tab.
                if (event.type == KeyEventType.KeyUp) {
                    action()
                }
                true
            }
            .clKeyTarget(),
    ) {
        // For example, a 480dp-wide screen is below 560dp, so unselected tabs collapse to their
        // icons.
        val compactTabs = maxWidth < menuWidth
        CompositionLocalProvider(
            LocalShortcutMenuPlayFocus provides playFocus,
            LocalShortcutMenuTabRowFocus provides tabRowFocus,
            LocalShortcutMenuContentFocused provides contentFocused,
            LocalShortcutMenuTabBarFocused provides tabBarFocused,
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(contentPadding),
            ) {
                // No bar until there are tabs; an active tab not among them marks the first.
                if (availableTabs.isNotEmpty()) {
                    ShortcutMenuTabBar(
                        availableTabs = availableTabs,
                        activeTab = activeIndex.coerceAtLeast(0),
                        lockedHorizontal = compactTabs,
                        onTabSelected = { tab ->
                            if (tab != activeTab) {
                                sounds.playTransition()
                                currentOnTabSelected.value(tab)
                            }
                        },
                        modifier = Modifier.focusRequester(tabRowFocus),
                    )
                }
                // weight(1f) gives the tab content all the height left between the bar and the
                // grid.
                Box(modifier = Modifier.weight(1f)) {
                    onTabContentChange(activeTab)
                }
                tabGridContent()
            }
        }
    }
}

@Composable
private fun ShortcutMenuTabBar(
    availableTabs: ArrayList<ShortcutMenuTabItem>,
    activeTab: Int,
    lockedHorizontal: Boolean,
    onTabSelected: (ShortcutMenuTab) -> Unit,
    modifier: Modifier,
) {
    // Requesters are recreated only when the tab count changes. A different list of the same size
    // keeps the existing requesters.
    val focusRequesters = remember(availableTabs.size) {
        List(availableTabs.size) { FocusRequester() }
    }
    // Uses hasFocus, so this is true while any tab inside the row is focused.
    var containerFocused by remember { mutableStateOf(false) }

    // While the bar holds focus, focus follows the active tab.
    LaunchedEffect(activeTab) {
        if (containerFocused) {
            // getOrNull skips the request when the index is outside the requester list.
            runCatching { focusRequesters.getOrNull(activeTab)?.requestFocus() }
        }
    }

    Row(
        modifier = modifier
            .onFocusChanged { containerFocused = it.hasFocus }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BumperPrompt(BumperSide.Previous, modifier = Modifier.testTag("shortcut-bumper-previous"))
        PrimaryScrollableTabRow(
            selectedTabIndex = activeTab,
            modifier = Modifier
                .weight(1f)
                .height(focusBoundsSize)
                .testTag("shortcut-tab-row"),
            containerColor = Color.Transparent,
            edgePadding = ClFocusTokens.scaledSize(cardSize.value).dp - cardOffset,
            minTabWidth = 0.dp,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(activeTab, matchContentSize = true),
                )
            },
            divider = {},
        ) {
            availableTabs.forEachIndexed { index, item ->
                val selected = index == activeTab
                ShortcutMenuItem(
                    item = item,
                    focusRequester = focusRequesters[index],
                    selected = selected,
                    iconOnly = lockedHorizontal && !selected,
                    highlighted = lockedHorizontal,
                    onClick = { onTabSelected(item.tab) },
                )
            }
        }
        BumperPrompt(BumperSide.Next, modifier = Modifier.testTag("shortcut-bumper-next"))
    }
}

@Composable
private fun ShortcutMenuItem(
    item: ShortcutMenuTabItem,
    focusRequester: FocusRequester,
    selected: Boolean,
    iconOnly: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    // Tracks focus on this tab alone and drives clFocusIndicator.
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.capsule
    val selectedColor = MaterialTheme.colorScheme.primary
    val unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = cardOffset, vertical = focusRingWidth)
            .onFocusChanged { focused = it.isFocused }
            .focusRequester(focusRequester)
            .clFocusIndicator(shape, focused)
            // Icon-only tabs still announce their title.
            .semantics { if (iconOnly) contentDescription = item.title },
        enabled = true,
        selectedContentColor = selectedColor,
        unselectedContentColor = unselectedColor,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = labelPadding),
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                item.icon,
                contentDescription = null,
            )
            if (!iconOnly) {
                Text(
                    text = item.title,
                    fontWeight = if (selected || highlighted) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
