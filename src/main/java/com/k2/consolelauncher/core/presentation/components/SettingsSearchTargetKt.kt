/*
 * Tags settings rows with semantics keys and connects each row to two flows: jumping to a setting
 * chosen by search, and returning focus to the setting that last had it. Both flows read their
 * state from composition locals. Focus changes write the restoration key that the next entry's
 * effect reads.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalInspectionMode

val SettingKey = SemanticsPropertyKey<String>("SettingKey")
val SectionKey = SemanticsPropertyKey<String>("SectionKey")
val SectionHeader = SemanticsPropertyKey<Boolean>("SectionHeader")

var SemanticsPropertyReceiver.settingKeySemantics by SettingKey
var SemanticsPropertyReceiver.sectionKeySemantics by SectionKey
var SemanticsPropertyReceiver.sectionHeaderSemantics by SectionHeader
/**
 * Delegates to the same SettingKey as settingKeySemantics, so setting either one sets the same
 * semantics value.
 */
var SemanticsPropertyReceiver.headerSettingKeySemantics by SettingKey

/**
 * Both locals default to null, which turns off search reveal and focus restoration for rows
 * outside a provider.
 */
val LocalSettingsSearchTarget = staticCompositionLocalOf<SettingsSearchTarget?> { null }
val LocalSettingsFocusRestoration = staticCompositionLocalOf<SettingsFocusRestoration?> { null }

@Composable
fun Modifier.settingTarget(
    settingKey: String
): Modifier {
    val target = LocalSettingsSearchTarget.current
    val restoration = LocalSettingsFocusRestoration.current
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusedThisRun = remember { mutableStateOf(false) }
    val focused = LocalInspectionMode.current

    // Restores focus to the remembered setting when no search target is active
    LaunchedEffect(Unit) {
        // Restoration runs once per composition entry and only when this key was the last focused
        // one, no search target is active and this is not an inspection-mode preview.
        if (restoration?.settingKey != settingKey || target != null || focused) return@LaunchedEffect
        // Waiting one frame lets the node attach and lay out before focus is requested.
        // runCatching keeps a failed request from propagating out of the effect.
        withFrameNanos { }
        runCatching { focusRequester.requestFocus() }
    }
    // Only the row whose key matches the target launches a reveal. Keying the effect on target
    // restarts it whenever a new target object is provided.
    if (target?.settingKey == settingKey && !LocalInspectionMode.current) {
        LaunchedEffect(target) {
            reveal(
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequester,
                target = target
            )
        }
    }

    return this
        .semantics { settingKeySemantics = settingKey }
        .bringIntoViewRequester(bringIntoViewRequester)
        .focusRequester(focusRequester)
        .onFocusChanged {
            focusedThisRun.value = it.hasFocus
            if (it.hasFocus) {
                // Recording the key on focus lets the restoration effect above pick this row again
                // when the screen is composed anew.
                restoration?.settingKey = settingKey
            }
        }
}

// Scrolls the searched setting into view, focuses it and notifies the target
suspend fun reveal(
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester,
    target: SettingsSearchTarget
) {
    // Waits one frame for layout, then suspends until the scroll finishes, then focuses. onReached
    // still runs if the focus request failed, because that exception is caught.
    withFrameNanos { }
    bringIntoViewRequester.bringIntoView()
    runCatching { focusRequester.requestFocus() }
    target.onReached()
}
