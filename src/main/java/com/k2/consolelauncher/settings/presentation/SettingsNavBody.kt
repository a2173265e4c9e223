/*
 * Renders settings routes inside a Navigation 3 NavDisplay. SettingsNavHost wraps each parameter
 * in a State, builds the scene strategy and fade transitions, and its entry provider passes those
 * states to SettingsEntry for each route on the back stack. SettingsEntry picks one of three
 * layouts by route: the categories list, a plain tagged page box, or a SettingsShell with title
 * and subtitle for Page and Nested routes. When an entry first composes under keyboard input, it
 * may retry focusing its page once per frame.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import com.k2.consolelauncher.core.presentation.components.LocalSettingsSearchTarget
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Caps the focus loop in SettingsEntry at 180 frames; at 60 frames per second that is about three
 * seconds.
 */
private const val SettingsSearchRevealTimeoutTicks = 180

/**
 * Attached as metadata to every NavEntry that SettingsNavHost's entry provider builds.
 */
val settingsPageFlags: Map<String, Boolean> = mapOf("settings.page" to true)

@Composable
internal fun SettingsEntry(
    route: SettingsRoute,
    categoriesContent: State<@Composable () -> Unit>,
    pageContent: State<@Composable (SettingsRoute, Modifier?) -> Unit>,
    title: State<@Composable (SettingsRoute) -> String>,
    subtitle: State<@Composable (SettingsRoute) -> String>,
    isNavigating: State<Boolean>,
    pageTopCollapsed: State<Boolean>,
    contentTopSpacing: State<Dp>,
    onBack: State<() -> Unit>,
    topRoute: State<SettingsRoute?>,
) {
    val navigating by isNavigating
    val focusRequester = remember { FocusRequester() }
    // Input mode, search target and collapse state are read when the effect starts; because it is
    // keyed on Unit, later changes do not restart it.
    val inputMode = LocalInputModeManager.current.inputMode
    val searchTargetActive = LocalSettingsSearchTarget.current != null
    val inputTicks = LocalSettingsInputTicks.current
    // With keyboard input, keeps asking for focus on the page once per frame until it is taken,
    // new input arrives or the frame budget runs out.
    LaunchedEffect(Unit) {
        // A Page whose top area is still expanded is left unfocused, as are the categories route
        // and entries opened while a search target is set.
        val pageTopExpanded = route is SettingsRoute.Page && !pageTopCollapsed.value
        if (inputMode != InputMode.Keyboard || route == SettingsRoute.Categories || searchTargetActive || pageTopExpanded) {
            return@LaunchedEffect
        }
        // The tick count is recorded so that any input arriving after this point stops the
        // retries.
        val startTicks = inputTicks.ticks
        var attempt = 0
        while (attempt < SettingsSearchRevealTimeoutTicks && inputTicks.ticks == startTicks) {
            // runCatching turns a throwing request into false, so a requester that cannot take
            // focus yet only costs one more frame.
            val focused = runCatching { focusRequester.requestFocus(FocusDirection.Enter) }.getOrDefault(false)
            if (focused) break
            // Waiting a frame lets layout attach the focusRequester modifier before the next try.
            withFrameNanos { }
            attempt++
        }
    }
    // True only for an uncollapsed Page or Nested route that is also the last entry on the back
    // stack.
    val topPage =
        !pageTopCollapsed.value &&
            topRoute.value == route &&
            (route is SettingsRoute.Page || route is SettingsRoute.Nested)
    Box(modifier = Modifier.fillMaxSize().focusGroup()) {
        if (route == SettingsRoute.Categories) {
            // The categories content is not composed while navigating is true.
            if (!navigating) categoriesContent.value()
        } else if (route != SettingsRoute.Categories && route !is SettingsRoute.Page && route !is SettingsRoute.Nested) {
            // Routes other than Categories, Page and Nested get no shell; this box carries the
            // requester that the focus loop targets, plus the "settings-page" test tag.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(focusRequester)
                    .focusGroup()
                    .testTag("settings-page"),
            ) {
                pageContent.value(route, null)
            }
        } else {
            val pageTitle = title.value(route)
            val pageSubtitle = subtitle.value(route)
            // Nested routes always show the subtitle; Page routes show it only once the top area
            // is collapsed.
            val showSubtitle = pageTopCollapsed.value || route is SettingsRoute.Nested
            val collapsePageTop = !navigating && route != SettingsRoute.Categories
            // The shell requester from LocalSettingsShellFocusRequester is attached only to the
            // top entry; without one provided, nothing is added.
            val shellFocusModifier = if (topPage) {
                LocalSettingsShellFocusRequester.current?.let { Modifier.focusRequester(it) } ?: Modifier
            } else {
                Modifier
            }
            // The second modifier chains this entry's own requester, a focus group and the
            // optional shell requester; page content is given a null modifier here and in the
            // plain branch.
            SettingsShell(
                pageTitle,
                showSubtitle,
                collapsePageTop,
                contentTopSpacing.value,
                onBack.value,
                Modifier.fillMaxSize(),
                Modifier.focusRequester(focusRequester).focusGroup().then(shellFocusModifier),
                pageSubtitle,
            ) {
                pageContent.value(route, null)
            }
        }
    }
}

@Composable
internal fun SettingsNavHost(
    entries: List<SettingsRoute>,
    pageTopCollapsed: Boolean,
    title: @Composable (SettingsRoute) -> String,
    subtitle: @Composable (SettingsRoute) -> String,
    isEnterprise: Boolean,
    contentTopSpacing: Dp,
    onBack: () -> Unit,
    categoriesContent: @Composable () -> Unit,
    pageContent: @Composable (SettingsRoute, Modifier?) -> Unit,
    modifier: Modifier,
) {
    val motionScheme = rememberClMotion()
    // The strategy is rebuilt only when pageTopCollapsed or isEnterprise changes.
    val sceneStrategy = remember(pageTopCollapsed, isEnterprise) {
        SettingsSceneStrategy<SettingsRoute>(pageTopCollapsed, isEnterprise)
    }
    // NavDisplay keeps the entry content lambdas it is given, so entries read parameters through
    // these States and always see the latest values instead of the ones captured when the entry
    // was created.
    val pageContentState = rememberUpdatedState(pageContent)
    val categoriesContentState = rememberUpdatedState(categoriesContent)
    val titleState = rememberUpdatedState(title)
    val subtitleState = rememberUpdatedState(subtitle)
    val isEnterpriseState = rememberUpdatedState(isEnterprise)
    val pageTopCollapsedState = rememberUpdatedState(pageTopCollapsed)
    val contentTopSpacingState = rememberUpdatedState(contentTopSpacing)
    val onBackState = rememberUpdatedState(onBack)
    // Null when the back stack is empty, so no entry counts as the top page.
    val topRouteState = rememberUpdatedState(entries.lastOrNull())
    // Enter and exit share one spec: snap() under reduced motion, otherwise the fast effects spec,
    // giving a cross-fade between scenes.
    val sceneTransition: (AnimatedContentTransitionScope<Scene<SettingsRoute>>) -> ContentTransform =
        remember(motionScheme) {
            { _ ->
                val spec: FiniteAnimationSpec<Float> =
                    if (motionScheme.reducedMotion) snap() else motionScheme.effectsSpec(ClMotionSpeed.Fast)
                ContentTransform(fadeIn(animationSpec = spec), fadeOut(animationSpec = spec))
            }
        }
    val pageExit = if (motionScheme.reducedMotion) {
        ExitTransition.None
    } else {
        fadeOut(motionScheme.effectsSpec(ClMotionSpeed.Fast))
    }
    // Used when both scenes share a key: nothing animates in and only the leaving content fades,
    // or vanishes at once under reduced motion.
    val holdTransform = EnterTransition.None togetherWith pageExit
    val isSameScene: (Scene<SettingsRoute>, Scene<SettingsRoute>) -> Boolean = remember {
        { from, to -> from.key == to.key }
    }
    // Container size changes snap at once; with clip = false the leaving content may draw outside
    // the new bounds during the fade.
    val sizeSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = remember {
        { _, _ -> snap() }
    }
    // Pushes and pops inside the same scene use the hold transform, while a predictive back
    // gesture always cross-fades; onBack goes through its State so the latest callback runs.
    NavDisplay(
        backStack = entries,
        modifier = modifier.clipToBounds(),
        onBack = { onBackState.value() },
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator(),
        ),
        sceneStrategies = listOf(sceneStrategy),
        sizeTransform = SizeTransform(clip = false, sizeAnimationSpec = sizeSpec),
        transitionSpec = {
            if (isSameScene(initialState, targetState)) holdTransform else sceneTransition(this)
        },
        popTransitionSpec = {
            if (isSameScene(initialState, targetState)) holdTransform else sceneTransition(this)
        },
        predictivePopTransitionSpec = { _ -> sceneTransition(this) },
        entryProvider = { route ->
            NavEntry(route, metadata = settingsPageFlags) {
                // Each entry gets State holders rather than plain values, so a change of
                // parameters recomposes the entry without rebuilding it.
                SettingsEntry(
                    route,
                    categoriesContentState,
                    pageContentState,
                    titleState,
                    subtitleState,
                    isEnterpriseState,
                    pageTopCollapsedState,
                    contentTopSpacingState,
                    onBackState,
                    topRouteState,
                )
            }
        },
    )
}
