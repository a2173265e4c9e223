/*
 * Compose inset helpers that share values through static composition locals: a set of sides, a
 * bottom Dp and extra PaddingValues. WindowInsetsSpacer provides the padding that insetsBounds
 * later reads and adds to a given padding. stableInsets trims stableTopInsets to the sides in
 * extraInsetPx and adds the bottom Dp. The last three functions wrap the standard status bar,
 * navigation bar and IME padding modifiers.
 */
@file:JvmName("WindowInsetsModifiersKt")

package com.k2.consolelauncher.core.domain

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sides of the stable insets that [stableInsets] keeps; all sides unless provided.
 */
@JvmField
val extraInsetPx = staticCompositionLocalOf { WindowInsetsSides.Horizontal + WindowInsetsSides.Vertical }

/**
 * Bottom inset that stableInsets adds; with the default 0.dp it adds nothing.
 */
@JvmField
val navigationBarsInsets = staticCompositionLocalOf { 0.dp }

/**
 * With the zero default, insetsBounds returns the padding unchanged when nothing is provided.
 */
@JvmField
val imeInsets = staticCompositionLocalOf { PaddingValues(0.dp) }

/** Provides [columnScope] through [imeInsets] to [content]. */
@Composable
fun WindowInsetsSpacer(columnScope: PaddingValues, content: @Composable () -> Unit) {
    CompositionLocalProvider(imeInsets provides columnScope, content = content)
}

/** [padding] grown on every side by the padding provided through [imeInsets]. */
@Composable
fun insetsBounds(padding: PaddingValues): PaddingValues {
    val ime = imeInsets.current
    val direction = LocalLayoutDirection.current
    // Start and end are resolved with the current layout direction, so each side adds to its
    // matching side in right-to-left layouts too. For example, start 8.dp plus a provided 16.dp
    // gives 24.dp.
    return PaddingValues(
        padding.calculateStartPadding(direction) + ime.calculateStartPadding(direction),
        padding.calculateTopPadding() + ime.calculateTopPadding(),
        padding.calculateEndPadding(direction) + ime.calculateEndPadding(direction),
        padding.calculateBottomPadding() + ime.calculateBottomPadding(),
    )
}

/** Stable insets on the provided sides, joined with the provided bottom inset when it is positive. */
@Composable
fun stableInsets(): WindowInsets {
    val insetsPadding = stableTopInsets().only(extraInsetPx.current)
    val bottomDp: Dp = navigationBarsInsets.current
    // A positive value such as 12.dp adds 12.dp to whatever bottom inset the kept sides already
    // hold; zero or negative values add nothing.
    if (bottomDp > 0.dp) {
        return insetsPadding.add(WindowInsets(bottom = bottomDp))
    }
    return insetsPadding
}

fun statusBarsPadded(modifier: Modifier): Modifier = modifier.statusBarsPadding()

fun navigationBarsPadded(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

fun imeInsetsPadded(modifier: Modifier): Modifier = modifier.imePadding()
