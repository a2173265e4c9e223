/*
 * Turns the device notifications into an on-screen list of single rows, collapsed stack cards and
 * expanded stacks, each expanded stack being a header followed by its rows. Notifications are
 * grouped into stacks, flattened into entries and merged with the entries shown before, so removed
 * ones stay in place flagged as leaving. LeavingEntry plays their exit and then calls onRemoved,
 * which prunes RetainedEntries and bumps a counter to recompose. rememberRowFocus watches the row
 * keys and moves focus when the focused key vanishes. Back while focus is inside an expanded stack
 * collapses that stack.
 */
package com.k2.consolelauncher.core.presentation.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.presentation.pause.LocalPauseReturnFocusKey
import com.k2.consolelauncher.core.presentation.pause.pauseInitialFocus
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.delay

/**
 * Used below, in dp, as the vertical spacing between the list's entries.
 */
val SwipeThreshold = ClRingRoom.ringRoomExtent(120f)

@Composable
private fun LeavingEntry(
    shown: ShownEntry,
    motion: ClMotion,
    onRemoved: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    // Starts visible, so an entry appears without an enter animation; only its exit is animated.
    val visibleState = remember { MutableTransitionState(true) }
    // Keyed on leaving, so the wait restarts only when the flag changes; delayMs staggers entries
    // that leave together.
    LaunchedEffect(shown.leaving) {
        if (shown.leaving) {
            delay(shown.delayMs)
            visibleState.targetState = false
        }
    }
    // drop the entry once its exit animation has finished
    LaunchedEffect(visibleState.isIdle, visibleState.targetState) {
        // Reports removal only once the exit transition has settled hidden, so the entry is not
        // dropped mid-animation.
        if (shown.leaving && visibleState.isIdle && !visibleState.targetState) {
            onRemoved(shown.entry.keys.first())
        }
    }
    var modifier: Modifier = Modifier
    if (shown.leaving) {
        // A leaving entry cannot take focus, so navigation never lands on a row that is animating
        // away.
        modifier = modifier.focusProperties { canFocus = false }
    }
    val exit = if (motion.reduced) {
        ExitTransition.None
    } else {
        // The lambda returns the full width, so the entry slides completely off to the right while
        // it fades and its height collapses.
        slideOutHorizontally(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)) { it } +
            fadeOut(motion.effectsSpec(ClMotionSpeed.Fast)) +
            shrinkVertically(motion.spatialSpec(ClMotionSpeed.Default))
    }
    AnimatedVisibility(visibleState = visibleState, modifier = modifier, exit = exit) {
        content()
    }
}

@Composable
private fun rememberRowFocus(
    rowKeys: List<String>,
    parentKeys: Map<String, String>,
    fallback: FocusRequester?,
): RowFocus {
    // RowFocus is kept across recompositions, and its focusableKeys are refreshed on every
    // composition.
    val focus = remember { RowFocus() }
    focus.focusableKeys = rowKeys
    // Read through updated state so the effect sees the latest fallback and parent map without
    // restarting when only they change.
    val currentFallback by rememberUpdatedState(fallback)
    val currentParents by rememberUpdatedState(parentKeys)
    // Holds the keys seen by the last run of the effect, so a vanished focused key can be told
    // apart from one that was never listed.
    val previousKeys = remember { mutableStateOf(rowKeys) }
    LaunchedEffect(rowKeys) {
        val previous = previousKeys.value
        val parents = currentParents
        val fallbackRequester = currentFallback
        val focused = focus.focusedKey
        // the focused row disappeared: move focus to its parent, the next row, the previous row or the fallback
        if (focused != null && focused !in rowKeys && focused in previous) {
            focus.focusedKey = null
            val index = previous.indexOf(focused)
            // Order of preference: parent, then the nearest later key, then the nearest earlier
            // one. Example: expanding stack p replaces the focused "stack:p" with "stackLess:p",
            // n1, n2. The parent of "stack:p" is n1, which is now listed, so n1 gets focus.
            // Collapsing while n2 is focused sends focus back to "stack:p" if that key is among
            // the new keys.
            val nextKey = parents[focused]?.takeIf { it in rowKeys }
                ?: previous.drop(index + 1).firstOrNull { it in rowKeys }
                ?: previous.take(index).lastOrNull { it in rowKeys }
            val requester = nextKey?.let { focus.rowStateFor(it) } ?: fallbackRequester
            if (requester != null) {
                // requestFocus throws if the requester is not attached yet; the failure is
                // swallowed and focus stays cleared.
                try {
                    requester.requestFocus()
                } catch (e: Throwable) {
                    // requester may not be attached yet
                }
            }
        }
        // Updated last, so the comparison above always uses the keys from before this change.
        previousKeys.value = rowKeys
    }
    return focus
}

private fun mergeLeavingEntries(
    previous: List<ShownEntry>,
    entries: List<NotificationEntry>,
    notifications: List<DeviceNotification>,
    reducedMotion: Boolean,
): List<ShownEntry> {
    // Every current entry starts as not leaving, and entries are matched by their first key.
    val current = entries.map { ShownEntry(it) }
    // With reduced motion, removed entries disappear at once and no leaving entries are produced.
    if (reducedMotion) return current
    val currentKeys = entries.mapTo(HashSet()) { it.keys.first() }
    val liveKeys = notifications.mapTo(HashSet()) { it.key }
    val merged = ArrayList(current)
    var leavingCount = 0
    previous.forEachIndexed { index, old ->
        val entry = old.entry
        if (entry.keys.first() in currentKeys) return@forEachIndexed
        val notificationKeys = when (entry) {
            is NotificationEntry.Row -> listOf(entry.item.key)
            is NotificationEntry.Collapsed -> entry.stack.items.map { it.key }
            is NotificationEntry.Header -> entry.stack.items.map { it.key }
        }
        // its notifications are still shown elsewhere, so it is not leaving
        if (notificationKeys.any { it in liveKeys }) return@forEachIndexed
        var leaving = old
        if (!old.leaving) {
            // Only newly leaving entries get a delay, 35 ms apart and capped at 400 ms: 0, 35, 70
            // and so on, with the 13th and later at 400. Entries that were already leaving keep
            // their delay.
            val delayMs = (leavingCount * 35L).coerceAtMost(400L)
            leavingCount++
            leaving = ShownEntry(entry, true, delayMs)
        }
        // Puts the entry back at its old index, clamped to the list size. Since the old list is
        // walked in order, earlier insertions restore the later indices: old [A,B,C] and current
        // [A,C] give [A,B,C].
        merged.add(index.coerceAtMost(merged.size), leaving)
    }
    return merged
}

@Composable
fun NotificationList(
    notifications: List<DeviceNotification>,
    actions: NotificationActions,
    modifier: Modifier = Modifier,
    nowMs: Long,
    focusRequester: FocusRequester?,
    expandedStacks: Set<String>,
) {
    // A copy, so the remembered stacks are keyed on list contents that the caller cannot change
    // afterwards.
    val snapshot = notifications.toList()
    val stacks = remember(snapshot) { groupNotificationStacks(snapshot) }

    // A stack with more than one item becomes a header plus its rows when expanded and a single
    // card otherwise. A one-item stack becomes a plain row.
    val entries: List<NotificationEntry> = remember(stacks, expandedStacks) {
        stacks.flatMap { stack ->
            if (stack.items.size > 1) {
                if (stack.packageName in expandedStacks) {
                    listOf<NotificationEntry>(NotificationEntry.Header(stack)) +
                        stack.items.map { NotificationEntry.Row(it, inStack = true) }
                } else {
                    listOf<NotificationEntry>(NotificationEntry.Collapsed(stack))
                }
            } else {
                listOf<NotificationEntry>(NotificationEntry.Row(stack.firstNotification()))
            }
        }
    }
    // All keys in display order; rememberRowFocus uses this order to pick the next or previous
    // row.
    val rowKeys = remember(entries) { entries.flatMap { it.keys } }
    // Only multi-item stacks get entries: the card key maps to its first notification, and each
    // notification and the header key map back to the card key.
    val parentKeys = remember(stacks) {
        buildMap {
            stacks.filter { it.items.size > 1 }.forEach { stack ->
                val stackKey = "stack:" + stack.packageName
                put(stackKey, stack.firstNotification().key)
                stack.items.forEach { put(it.key, stackKey) }
                put("stackLess:" + stack.packageName, stackKey)
            }
        }
    }
    val focusState = rememberRowFocus(rowKeys, parentKeys, focusRequester)
    // Expanded stacks by package, used by the Back handler to find the stack that holds focus.
    val headerStacks = remember(entries) {
        entries.mapNotNull { (it as? NotificationEntry.Header)?.stack }.associateBy { it.packageName }
    }
    val onStackExpandedChange by rememberUpdatedState(actions.onSetStackExpanded)

    val motion = rememberClMotion()
    // Holds the shown entries between compositions, leaving ones included, so mergeLeavingEntries
    // can compare against them.
    val lastEntries = remember { RetainedEntries(entries) }
    // onRemoved shortens lastEntries.shownEntries, which is not observable state. Bumping this counter is
    // what triggers the recomposition.
    var removalTick by remember { mutableIntStateOf(0) }
    // read so that removing a leaving entry recomposes the list
    removalTick

    // Stored straight back, so the next composition merges against what is on screen now.
    val shownEntries = mergeLeavingEntries(lastEntries.shownEntries, entries, snapshot, motion.reduced)
    lastEntries.shownEntries = shownEntries

    Column(
        modifier = modifier.onPreviewKeyEvent { event ->
            if (event.key != Key.Back) return@onPreviewKeyEvent false
            val selected = focusState.focusedKey
            val stack = if (selected == null) {
                null
            } else {
                headerStacks.values.firstOrNull { candidate ->
                    selected == "stackLess:" + candidate.packageName ||
                        candidate.items.any { it.key == selected }
                }
            }
            // Focus is outside any expanded stack, so Back passes on to the next handler.
            if (stack == null) return@onPreviewKeyEvent false
            // collapse the expanded stack that holds the focused row
            if (event.type == KeyEventType.KeyUp) {
                onStackExpandedChange(stack.packageName, false)
            }
            true
        },
        verticalArrangement = Arrangement.spacedBy(SwipeThreshold.dp),
    ) {
        if (shownEntries.isNotEmpty()) {
            // clear all button above the list
            if (notifications.any { it.clearable }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextActionButton(stringResource(2131887355), "notifClearAll", actions.onClearAll, true)
                }
            }

            val returnFocusKey = LocalPauseReturnFocusKey.current
            val rowNotificationKeys = entries.mapNotNull { (it as? NotificationEntry.Row)?.item?.key }
            // the pause menu wants to return to a notification that is no longer listed
            val returnTargetGone = returnFocusKey != null &&
                rowNotificationKeys.none { "notification:$it" == returnFocusKey }
            // Leaving entries are left out, so they never count as the first entry or receive
            // initial focus.
            val settled = shownEntries.filter { !it.leaving }
            // The first settled entry that is not a header, or -1 if there is none.
            val firstFocusIndex = settled.indexOfFirst { it.entry !is NotificationEntry.Header }

            for (item in shownEntries) {
                val entry = item.entry
                // Keyed by the first key, so each entry keeps its animation and focus state when
                // others are inserted or removed.
                key(entry.keys.first()) {
                    // -1 for a leaving entry, so it can neither get initial focus nor match index
                    // 0 below.
                    val index = settled.indexOf(item)
                    val initialFocus = Modifier.pauseInitialFocus(index >= 0 && index == firstFocusIndex)
                    LeavingEntry(
                        shown = item,
                        motion = motion,
                        onRemoved = remember(lastEntries) {
                            { removedKey: String ->
                                lastEntries.shownEntries = lastEntries.shownEntries.filterNot {
                                    it.entry.keys.first() == removedKey
                                }
                                removalTick++
                            }
                        },
                    ) {
                        NotificationRow(
                            restoreFocus = returnTargetGone,
                            index = index,
                            entry = entry,
                            actions = actions,
                            nowMs = nowMs,
                            modifier = initialFocus,
                            focusState = focusState,
                            shown = item,
                            onStackExpandedChange = onStackExpandedChange,
                        )
                    }
                }
            }
        } else {
            // Set to visible right after creation, so the fade-in plays once when the empty
            // message first appears.
            val emptyVisible = remember {
                MutableTransitionState(false).apply { targetState = true }
            }
            AnimatedVisibility(
                visibleState = emptyVisible,
                enter = if (motion.reduced) {
                    EnterTransition.None
                } else {
                    fadeIn(motion.effectsSpec(ClMotionSpeed.Default))
                },
            ) {
                Text(text = "no notifications")
            }
        }
    }
}

/**
 * One entry of the list: a notification row, a collapsed stack card or an expanded stack's header.
 * While the pause menu's return target is gone, the first entry is shown without one, so it can
 * take the initial focus.
 */
@Composable
private fun NotificationRow(
    restoreFocus: Boolean,
    index: Int,
    entry: NotificationEntry,
    actions: NotificationActions,
    nowMs: Long,
    modifier: Modifier,
    focusState: RowFocus,
    shown: ShownEntry,
    onStackExpandedChange: (String, Boolean) -> Unit,
) {
    // Built as a lambda so the same content can be composed with or without the overridden
    // return-focus local.
    val content: @Composable () -> Unit = {
        when (entry) {
            is NotificationEntry.Row -> {
                // Rows inside an expanded stack slide in with it.
                val rowModifier = modifier.then(if (entry.inStack) stackReveal() else Modifier)
                // Remembered per entry, so the row gets the same callback object across
                // recompositions.
                val onFocusChange = remember(focusState, entry) {
                    { focused: Boolean -> focusState.updateFocus(entry.item.key, focused) }
                }
                NotificationRow(
                    entry.item,
                    actions,
                    nowMs,
                    rowModifier,
                    focusState.rowStateFor(entry.item.key),
                    onFocusChange,
                    shown.leaving,
                )
            }
            is NotificationEntry.Collapsed -> {
                val stack = entry.stack
                val packageName = stack.packageName
                // The card registers two focus keys, the card itself and its dismiss control, so
                // focus tracking can tell them apart.
                StackedNotificationCard(
                    stack = stack,
                    nowMs = nowMs,
                    onToggle = { onStackExpandedChange(packageName, true) },
                    // Only the clearable notifications of the stack are dismissed.
                    onDismissAll = { stack.items.filter { it.clearable }.forEach { actions.onDismiss(it.key) } },
                    modifier = modifier,
                    focusRequester = focusState.rowStateFor("stack:$packageName"),
                    onFocus = { focusState.updateFocus("stack:$packageName", it) },
                    dismissFocusRequester = focusState.rowStateFor("stackDismiss:$packageName"),
                    onDismissFocus = { focusState.updateFocus("stackDismiss:$packageName", it) },
                )
            }
            is NotificationEntry.Header -> {
                val packageName = entry.stack.packageName
                // The header's focus key is the "stackLess:" key, which the Back handler and the
                // parent map treat as part of the stack.
                ExpandedStackHeader(
                    stack = entry.stack,
                    onCollapse = { onStackExpandedChange(packageName, false) },
                    modifier = stackReveal(),
                    focusRequester = focusState.rowStateFor("stackLess:$packageName"),
                    onFocus = { focusState.updateFocus("stackLess:$packageName", it) },
                )
            }
        }
    }
    // index counts settled entries, so index 0 can be a header, while firstFocusIndex above skips
    // headers.
    if (restoreFocus && index == 0) {
        CompositionLocalProvider(LocalPauseReturnFocusKey provides null, content)
    } else {
        content()
    }
}
