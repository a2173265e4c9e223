/*
 * For each new search target, expands the section and, when the section's own key matches the
 * target, scrolls to and focuses it through reveal. With no target provided, it does nothing.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester

val LocalSettingsSection = staticCompositionLocalOf { false }

@Composable
fun SettingsSection(
    settingKey: String?,
    expanded: MutableState<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester
) {
    val target = LocalSettingsSearchTarget.current ?: return
    LaunchedEffect(target) {
        // Every section expands for any target, whether or not its key matches.
        expanded.value = true
        if (settingKey != null && target.settingKey == settingKey) {
            reveal(
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequester,
                target = target
            )
        }
    }
}
