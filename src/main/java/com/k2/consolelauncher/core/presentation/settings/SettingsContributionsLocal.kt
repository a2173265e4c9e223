@file:JvmName("SettingsContributionsKt")

package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The settings contributions delivered to the Settings UI.
 */
val contributionsLocal = staticCompositionLocalOf { SettingsContributions.EMPTY }

/**
 * Render the rows contributed to the slot [key], read from [contributionsLocal]. No-op when
 * nothing is contributed.
 */
@Composable
fun renderRowsForKey(key: String) {
    // A static local means changing the provided value recomposes the whole subtree below the
    // provider.
    val contributions = contributionsLocal.current
    // Every row whose slot matches is rendered in list order, so several contributions can share
    // one slot.
    contributions.rows.filter { it.slot == key }.forEach { it.content() }
}
