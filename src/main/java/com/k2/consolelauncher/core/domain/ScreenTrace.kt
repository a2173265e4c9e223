package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/** Traces a screen under `CL.screen.<name>` for as long as it stays composed. */
@Composable
fun ScreenTrace(name: String) {
    DisposableEffect(name) {
        val section = "CL.screen.$name"
        val cookie = ClTrace.begin(section)
        onDispose { ClTrace.end(cookie, section) }
    }
}
