/*
 * Composes content as-is unless enabled, which defaults to whether the app is debuggable; when
 * enabled it wraps content in a Box that exposes Compose test tags as resource ids.
 */
package com.k2.consolelauncher.core.presentation

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * In debuggable builds, exposes test tags of [content] as resource ids so
 * UI automation can find them.
 */
@Composable
fun DebugTestTagsRoot(
    enabled: Boolean = (LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
    content: @Composable () -> Unit,
) {
    // Disabled builds add no wrapper Box, so their layout and semantics tree match plain content.
    if (!enabled) {
        content()
        return
    }

    @OptIn(ExperimentalComposeUiApi::class)
    Box(
        modifier = Modifier.semantics {
            // This setting covers the node's descendants, so every test tag inside content is
            // exposed.
            testTagsAsResourceId = true
        },
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
