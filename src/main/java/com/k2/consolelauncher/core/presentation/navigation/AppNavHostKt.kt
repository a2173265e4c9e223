/*
 * Shows the back stack with a horizontal spring slide between scenes and, when a theme-dev bus is
 * given, applies its commands to the navigator and pause menu. NavDisplay draws navigator.screens
 * through the entry provider inside AppNavigatorContent, so entries can read the navigator, and
 * system back calls pop. Bus collection restarts whenever the bus, navigator, focus targets or
 * screen state change.
 */
@file:JvmName("AppNavHostKt")

package com.k2.consolelauncher.core.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.focus.LocalThemeDevFocusTargets
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.launch

/**
 * Hosts the app's back stack, rendering each [SharedScreen] through [entries]. When a [bus] is
 * given, its theme-dev commands drive the navigator.
 */
@Composable
fun AppNavHost(
    navigator: AppNavigator,
    entries: (SharedScreen) -> NavEntry<SharedScreen>,
    modifier: Modifier = Modifier,
    rootOnly: Boolean = false,
    bus: ThemeDevBus? = null,
) {
    val motion = rememberClMotion()
    // Stiffness 400 with the default damping drives both slides, so the entering and leaving
    // scenes move on the same spring.
    val slideSpring = spring<IntOffset>(stiffness = 400f)
    val transitionSpec: AnimatedContentTransitionScope<Scene<SharedScreen>>.() -> ContentTransform =
        remember(motion) {
            {
                // The new scene starts one full width to the right and the old one ends one full
                // width to the left; at 1080 px wide, entry runs from x 1080 to 0 and exit from 0
                // to -1080.
                slideInHorizontally(slideSpring) { it } togetherWith slideOutHorizontally(slideSpring) { -it }
            }
        }
    // With rootOnly set, back is consumed while only the root screen is shown.
    BackHandler(rootOnly && navigator.screens.size == 1) { }
    if (bus != null) {
        val focusTargets = LocalThemeDevFocusTargets.current
        val screenState = LocalScreenState.current
        // Each command is applied first; focusing its target is launched afterwards.
        LaunchedEffect(bus, navigator, focusTargets, screenState) {
            bus.commands.collect { command ->
                when (command) {
                    is ThemeDevCommand.Open -> { screenState.setPauseMenuType(null); navigator.navigate(command.route) }
                    is ThemeDevCommand.Profile -> Unit
                    // popToMain keeps the stack up to its last Main entry and leaves it unchanged
                    // when no Main is on it.
                    ThemeDevCommand.Home -> { screenState.setPauseMenuType(null); navigator.popToMain() }
                    ThemeDevCommand.Pause -> {
                        // Unlike Home, the stack is reduced first and the pause menu is opened
                        // only afterwards.
                        navigator.popToMain()
                        screenState.setPauseMenuType(PauseMenuType.Default)
                    }
                }
                // Focusing runs in its own child coroutine, so collection moves on to the next
                // command without waiting for it.
                launch { focusAfterOpen(command, focusTargets) }
            }
        }
    }
    AppNavigatorContent(navigator) {
        NavDisplay(
            backStack = navigator.screens,
            modifier = modifier,
            onBack = { navigator.pop() },
            transitionSpec = transitionSpec,
            entryProvider = entries,
        )
    }
}

/** The [SharedScreen] stored under "appRoute" in the metadata of the scene's last entry. */
fun Scene<SharedScreen>.sharedScreenOrNull(): SharedScreen? =
    entries.lastOrNull()?.metadata?.get("appRoute") as? SharedScreen
