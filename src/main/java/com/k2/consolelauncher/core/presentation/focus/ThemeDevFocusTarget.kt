/*
 * Lets composables register themselves as named focus landings in a ThemeDevFocusTargets registry
 * provided through a composition local. While the registry's ready state is true, the modifier
 * remembers a FocusRequester and adds an entry whose landing requests focus on it. It removes that
 * entry when the effect is disposed. Since ready is read from MutableState during composition, a
 * change to it recomposes these callers. If ready turns false, the remembered requester and the
 * effect leave the composition, which removes the entry.
 */
package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * The default is null, so without a provider both functions pass content and modifiers through
 * unchanged.
 */
internal val LocalThemeDevFocusTargets: ProvidableCompositionLocal<ThemeDevFocusTargets?> =
    staticCompositionLocalOf { null }

/** Wraps [content] in a box registered as a focus target while the targets are ready. */
@Composable
internal fun ThemeDevFocusTarget(tag: String, occurrence: Int? = null, content: @Composable () -> Unit) {
    val targets = LocalThemeDevFocusTargets.current
    if (targets != null && targets.ready.value) {
        Box(Modifier.focusTargetModifier(tag, occurrence)) { content() }
    } else {
        content()
    }
}

/**
 * Registers a focus requester for this modifier under [tag] and [occurrence] while
 * [LocalThemeDevFocusTargets] is ready; otherwise returns the modifier unchanged.
 */
@Composable
internal fun Modifier.focusTargetModifier(tag: String, occurrence: Int? = null): Modifier {
    val targets = LocalThemeDevFocusTargets.current ?: return this
    if (!targets.ready.value) return this
    val requester = remember { FocusRequester() }
    // If targets, tag or occurrence change, the old entry is removed in onDispose before the new
    // one is added.
    DisposableEffect(targets, tag, occurrence) {
        val registration = ThemeDevFocusTargets.Registration(
            targets,
            ThemeDevFocusTargets.Entry(tag, occurrence ?: 0) { requester.requestFocus(); true },
        )
        synchronized(targets) { targets.entries.add(registration.entry) }
        onDispose {
            val owner = registration.owner
            // The lock is taken on the registry captured at registration time, the same object
            // that request synchronizes on.
            synchronized(owner) { owner.entries.remove(registration.entry) }
        }
    }
    return this.focusRequester(requester)
}
