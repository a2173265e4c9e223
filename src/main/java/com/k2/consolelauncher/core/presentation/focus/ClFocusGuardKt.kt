@file:JvmName("ClFocusGuardKt")

package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** The focus guard of the enclosing window, or null outside one. */
val LocalClFocusGuard = staticCompositionLocalOf<ClFocusGuard?> { null }

/**
 * While [enabled], registers a landing with the enclosing [ClFocusGuard] that takes focus back by
 * [restoreFocus], or by requesting [focusRequester] when none is given. The landing goes away with
 * this composable.
 */
@Composable
fun ClFocusGuard(
    focusRequester: FocusRequester? = null,
    enabled: Boolean = true,
    restoreFocus: (() -> Boolean)? = null,
) {
    val guard = LocalClFocusGuard.current
    val holder = remember { LandingHolder() }
    val target = remember { mutableStateOf<() -> Boolean>({ false }) }
    // Read at landing time, so the newest lambda and requester are used.
    target.value = restoreFocus ?: { focusRequester?.requestFocus(FocusDirection.Enter) == true }
    DisposableEffect(enabled, guard) {
        RegisterLandingEffect(enabled, guard, holder, target).invoke(this) as DisposableEffectResult
    }
}
