/*
 * Draws a collapsed notification stack: a header row with the app label, item count and age, above
 * a card that shows one notification, with narrow bars peeking out below the card for the hidden
 * ones. It also draws the header for an expanded stack and an entry modifier that fades and slides
 * the stack in. StackedNotificationCard wraps StackedCard. The caller owns the expanded state and
 * supplies the toggle, dismiss and focus callbacks and requesters, which these composables only
 * attach to their buttons and card.
 */
package com.k2.consolelauncher.core.presentation.notifications

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.pause.formatRelativeTime
import com.k2.consolelauncher.core.presentation.pause.pauseReturnFocus
import com.k2.consolelauncher.core.presentation.pause.pauseRowLabel
import com.k2.consolelauncher.core.presentation.pause.pauseSurface
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * The header row and the card share one column, but the caller's modifier goes to the card rather
 * than the column, so placement and focus modifiers land on the selectable surface.
 */
@Composable
internal fun StackedNotificationCard(
    stack: NotificationStack,
    nowMs: Long,
    onToggle: () -> Unit,
    onDismissAll: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester,
    onFocus: (Boolean) -> Unit,
    dismissFocusRequester: FocusRequester,
    onDismissFocus: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(48f).dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label joins the app label, item count and relative age with middle dots, and the
            // age comes from the same notification that the card shows.
            Text(
                text = stack.firstNotification().appLabel + " \u00b7 " + stack.items.size + " \u00b7 " +
                    formatRelativeTime(stack.firstNotification().postedAtMs, nowMs),
                modifier = Modifier.weight(1f).padding(start = 14.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
            // The dismiss-all button exists only when the stack reports something dismissible, so
            // dismissFocusRequester may have no target to move focus to.
            if (stack.hasDismissible()) {
                TextActionButton(
                    stringResource(2131887383),
                    "notifStackDismiss:" + stack.packageName,
                    onDismissAll,
                    true,
                    Modifier
                        .heightIn(min = 48.dp)
                        .focusRequester(dismissFocusRequester)
                        .onFocusChanged { onDismissFocus(it.isFocused) },
                )
            }
        }
        StackedCard(
            stack = stack,
            onToggle = onToggle,
            modifier = modifier,
            focusRequester = focusRequester,
            onFocus = onFocus,
        )
    }
}

@Composable
fun ExpandedStackHeader(
    stack: NotificationStack,
    onCollapse: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester,
    onFocus: (Boolean) -> Unit,
) {
    val key = stack.packageName
    Row(
        modifier = modifier.fillMaxWidth().testTag("notifStackHeader:" + key),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the collapsed header, this one shows only the label and count, with no age.
        Text(
            text = stack.firstNotification().appLabel + " \u00b7 " + stack.items.size,
            modifier = Modifier.weight(1f).padding(start = 14.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
        // The collapse button takes the header's focus requester and reports focus straight from
        // onFocusChanged, with no effect in between.
        TextActionButton(
            stringResource(2131887385),
            "notifStackLess:" + key,
            onCollapse,
            true,
            Modifier
                .heightIn(min = 48.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { onFocus(it.isFocused) },
        )
    }
}

@Composable
fun StackedCard(
    stack: NotificationStack,
    onToggle: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester,
    onFocus: (Boolean) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val notification = stack.firstNotification()
    val items = stack.items
    // At most two peek bars are drawn: one item gives 0, two give 1, and three or more give 2.
    val layers = minOf(items.size - 1, 2)
    // Focus is stored locally and forwarded by an effect keyed on it, so onFocus runs after
    // composition, once with false when the card first appears and then only on changes.
    // rememberUpdatedState lets a new callback take effect without restarting the effect.
    var focused by remember { mutableStateOf(false) }
    val currentOnFocus by rememberUpdatedState(onFocus)
    LaunchedEffect(focused) {
        currentOnFocus(focused)
    }
    Box(modifier = modifier.fillMaxWidth()) {
        val shape = MaterialTheme.shapes.largeIncreased
        // Narrower bars peeking below the card hint at the hidden notifications.
        for (layer in layers downTo 1) {
            // Bars are drawn deepest first so nearer ones paint over them. With two layers, layer
            // 2 sits at the bottom edge at 90% width, and layer 1 sits 8dp higher at 95% width.
            // Each bar is 32dp tall, so only an 8dp strip of each shows.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = (8f * (layers - layer)).dp)
                    .fillMaxWidth(1f - layer * 0.05f)
                    .height(32.dp)
                    .background(if (layer == 1) colors.surfaceContainerHighest else colors.surfaceBright, shape),
            )
        }
        // A bottom padding of 8dp per layer lifts the card above the bars, 16dp in all with two
        // layers, which leaves each bar's 8dp strip visible.
        val cardModifier = Modifier
            .padding(bottom = (8f * layers).dp)
            .fillMaxWidth()
            .testTag("notifStack:" + stack.packageName)
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused }
        // Return focus is keyed to the shown notification, and the row label carries the stack
        // size. Selecting the surface toggles expansion.
        Column(
            modifier = cardModifier
                .pauseReturnFocus("notification:" + notification.key)
                .pauseRowLabel(stringResource(2131887384, items.size))
                .pauseSurface(
                    colors.surfaceContainerHigh,
                    colors.surfaceContainerHighest,
                    onSelect = onToggle,
                    // (a guess) The expand hint is the click label.
                    testTag = stringResource(2131887358),
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val title = notification.title
            // A null title drops the title line entirely, while the body still renders.
            if (title != null) {
                Text(
                    text = title,
                    color = colors.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            NotificationBody(notification)
        }
    }
}

/** Slides the stack up into place and fades it in the first time it is shown. */
@Composable
fun stackReveal(): Modifier {
    val motion = rememberClMotion()
    // With reduced motion, progress starts at 1, so the effect skips the animation and the stack
    // appears in place.
    val progress = remember { Animatable(if (motion.reduced) 1f else 0f) }
    // Because the effect is keyed on Unit and progress is remembered, the animation runs once each
    // time the stack enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        if (progress.value < 1f) {
            progress.animateTo(1f, motion.spatialSpec(ClMotionSpeed.Default))
        }
    }
    val distancePx = with(LocalDensity.current) { 12.dp.toPx() }
    // Progress is read inside the layer block, so each frame updates the layer without
    // recomposing. At 0.5, alpha is 0.5 and the offset is 6dp in pixels, and both settle at
    // progress 1.
    return Modifier.graphicsLayer {
        alpha = progress.value
        translationY = (1f - progress.value) * distancePx
    }
}
