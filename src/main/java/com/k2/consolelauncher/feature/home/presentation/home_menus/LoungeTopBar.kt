/*
 * Draws the Lounge top bar with its tabs and controls. The first overload turns the navigator, the
 * Lounge model and the screen state into plain callbacks and passes them to a second overload that
 * only lays the bar out. That layout measures the width left after edge padding and resolves a
 * LoungeBarFit from it. The fit decides whether the search button shows its label and whether the
 * tabs scroll. The tab labels and round buttons each keep a local focus flag, which drives their
 * ink, background and underline.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.notifications.LocalHomeNotificationBadges
import com.k2.consolelauncher.core.presentation.notifications.UnreadBadge
import com.k2.consolelauncher.feature.home.domain.LoungeTab
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarAvatar
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarButton
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopTitle
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/**
 * The Lounge's top bar, bound to the navigator, the Lounge's model and the screen state: the
 * Library tab opens the app drawer, search opens its find, the bell opens the notifications.
 */
@Composable
internal fun LoungeTopBar(
    infoActive: Boolean,
    topState: TopViewState,
    compact: Boolean,
    metrics: LoungeMetrics,
    navigator: AppNavigator,
    loungeModel: LoungeViewModel,
    screenState: ScreenState,
    tab: LoungeTab,
) {
    // Keyed on the navigator and the model, so the same lambda is passed down until one of them
    // changes.
    val onTab = remember(navigator, loungeModel) {
        { selected: LoungeTab ->
            // The Library tab is no Lounge tab: it opens the app drawer and the tab stays.
            if (selected == LoungeTab.Library) {
                // selectTab is not called here, so the selected Lounge tab stays what it was.
                navigator.navigate(SharedScreen.AppDrawer())
            } else {
                loungeModel.selectTab(selected)
            }
        }
    }
    // The find button opens the same drawer as Library, but with openFind set.
    val onFind = remember(navigator) { { navigator.navigate(SharedScreen.AppDrawer(openFind = true)) } }
    // Notifications open as a pause-menu type on the screen state, not through the navigator.
    val onNotifications = remember(screenState) { { screenState.setPauseMenuType(PauseMenuType.Notifications) } }
    // infoActive becomes showClock, and onSettings is taken straight from the top view state.
    LoungeTopBar(
        tab = tab,
        showClock = infoActive,
        viewState = topState,
        compact = compact,
        metrics = metrics,
        onTab = onTab,
        onFind = onFind,
        onNotifications = onNotifications,
        onSettings = topState.onSettingsPressed,
    )
}

/**
 * The bar: search and the tabs in the width left beside the controls (bell with the unread badge,
 * avatar, settings and, when [showClock] is set, the clock). The fit of the search and tabs follows
 * the width ([LoungeBarFit]).
 */
@Composable
internal fun LoungeTopBar(
    tab: LoungeTab,
    showClock: Boolean,
    viewState: TopViewState,
    compact: Boolean,
    metrics: LoungeMetrics,
    onTab: (LoungeTab) -> Unit,
    onFind: () -> Unit,
    onNotifications: () -> Unit,
    onSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // metrics.edge is the horizontal inset on both sides of the bar.
    val padding = metrics.edge
    BoxWithConstraints(modifier = modifier.fillMaxWidth().padding(top = metrics.barTop)) {
        // Padding is taken from both sides before fitting.
        val fit = LoungeBarFit.resolve((maxWidth - padding * 2f).value, metrics.barControl.value, !compact)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
            // The gap between items grows with the control size.
            horizontalArrangement = Arrangement.spacedBy(metrics.barControl * 0.66f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the tabs whatever width remains after the controls take their natural
            // width.
            Box(modifier = Modifier.weight(1f)) {
                LoungeTabs(tab, fit, metrics, onTab, onFind)
            }
            LoungeBarControls(showClock, viewState, metrics, onNotifications, onSettings)
        }
    }
}

@Composable
private fun LoungeTabs(
    tab: LoungeTab,
    fit: LoungeBarFit,
    metrics: LoungeMetrics,
    onTab: (LoungeTab) -> Unit,
    onFind: () -> Unit,
) {
    // The narrowest fit scrolls the tabs; the search keeps its label only in the full fit.
    val scroll = if (fit == LoungeBarFit.IconSearchScrollingTabs) Modifier.horizontalScroll(rememberScrollState()) else Modifier
    Row(
        horizontalArrangement = Arrangement.spacedBy(metrics.barControl / 2f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Outside the Full fit the search button is icon-only, and its label becomes the icon's
        // spoken description.
        LoungeBarButton(
            onClick = onFind,
            metrics = metrics,
            label = stringResource(2131886829),
            showLabel = fit == LoungeBarFit.Full,
            icon = ClIcon.Search,
        )
        Row(
            modifier = scroll,
            horizontalArrangement = Arrangement.spacedBy(metrics.barControl / 2f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tab order follows the enum's entry order. Library is included, and onTab routes it
            // to the drawer.
            LoungeTab.entries.forEach { entry ->
                LoungeTabLabel(entry, entry == tab, metrics) { onTab(entry) }
            }
        }
    }
}

@Composable
private fun LoungeTabLabel(entry: LoungeTab, selected: Boolean, metrics: LoungeMetrics, onClick: () -> Unit) {
    // The focus flag is local to this label and is set by onFocusChanged below.
    var focused by remember { mutableStateOf(false) }
    val ink = ClTheme.tokens.onArt.ink
    // The when is exhaustive over LoungeTab, so a new entry will not compile until it has a label.
    val label = when (entry) {
        LoungeTab.ForYou -> stringResource(R.string.lounge_tab_for_you)
        LoungeTab.Games -> stringResource(R.string.lounge_tab_games)
        LoungeTab.Apps -> stringResource(R.string.lounge_tab_apps)
        LoungeTab.Library -> stringResource(R.string.lounge_tab_library)
    }
    // onFocusChanged sits before clickable, so it observes the focus target that clickable adds.
    Column(
        modifier = Modifier
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = if (selected || focused) ink else ink.copy(alpha = ClTheme.tokens.alphas.secondary),
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        // Focus is passed as the expanded flag, so a focused tab gets the longer underline.
        LoungeUnderline(selected, focused, metrics, Modifier.padding(top = 4.dp))
    }
}

/** The line under a tab: full ink under the selected tab, longer while the tab has focus. */
@Composable
internal fun LoungeUnderline(selected: Boolean, expanded: Boolean, metrics: LoungeMetrics, modifier: Modifier) {
    // An unselected, unfocused tab still gets a transparent box of the same size, so labels do not
    // shift when the selection moves.
    val color = if (selected || expanded) ClTheme.tokens.onArt.ink else Color.Transparent
    Box(
        modifier = modifier
            .width(if (expanded) metrics.barControl else metrics.barControl / 2f)
            .height(3.dp)
            .background(color, ClTheme.tokens.shapes.capsule),
    )
}

@Composable
private fun LoungeBarControls(
    showClock: Boolean,
    viewState: TopViewState,
    metrics: LoungeMetrics,
    onNotifications: () -> Unit,
    onSettings: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(metrics.barControl / 2f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The unread count comes from a composition local, not from the view state.
        val unread = LocalHomeNotificationBadges.current.unread
        // The box holds the bell so the badge can sit on its corner; no unread shows no badge.
        Box {
            LoungeBarButton(onNotifications, metrics, stringResource(2131887001), showLabel = false, icon = ClIcon.Notifications)
            // A count of zero or less shows no badge.
            if (unread > 0) {
                UnreadBadge(unread, Modifier.align(Alignment.TopEnd))
            }
        }
        // The avatar receives a badge count of 0, so the unread count appears only on the bell.
        M3TopBarAvatar(metrics.barLayout, badgeCount = 0)
        LoungeBarButton(onSettings, metrics, stringResource(2131886660), showLabel = false, icon = ClIcon.Tune)
        // The clock is the last control and appears only with showClock; clicking it calls the
        // view state's clock handler.
        if (showClock) {
            M3TopBarButton(viewState.onClockClicked) {
                M3TopTitle(viewState, metrics.barLayout)
            }
        }
    }
}

/** A round bar control with [icon]; [showLabel] adds the label beside it, else it is only spoken. */
@Composable
internal fun LoungeBarButton(
    onClick: () -> Unit,
    metrics: LoungeMetrics,
    label: String,
    showLabel: Boolean,
    icon: ClIcon,
) {
    // The focus flag is local and drives both the background and the focus indicator.
    var focused by remember { mutableStateOf(false) }
    val ink = ClTheme.tokens.onArt.ink
    val shape = ClTheme.tokens.shapes.capsule
    Row(
        modifier = Modifier
            .height(metrics.barControl)
            .background(ink.copy(alpha = if (focused) ClTheme.tokens.alphas.subtle else 0f), shape)
            .clFocusIndicator(shape, focused)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = metrics.barControl / 4f),
        horizontalArrangement = Arrangement.spacedBy(metrics.barControl / 6f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the label shown, the description is null so the text is not spoken twice.
        Icon(ClIcons.toImageVector(icon), if (showLabel) null else label, Modifier.size(metrics.barIcon), tint = ink)
        if (showLabel) {
            Text(text = label, color = ink, maxLines = 1, style = MaterialTheme.typography.labelLarge)
        }
    }
}
