package com.k2.consolelauncher.di.adapters

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost
import com.k2.consolelauncher.feature.home.ConsoleLauncherApp

// Implementation of [LauncherAppHost]. Hosts the given content by passing it
// through the injected [app] composable, by default the launcher app (ConsoleLauncherApp).
internal class HomeLauncherAppHost(
    private val app: @Composable (content: @Composable () -> Unit) -> Unit = { content -> ConsoleLauncherApp(content) },
) : LauncherAppHost {
    // Adds no wrapper of its own, so whatever [app] does around content is the whole hosting
    // behaviour.
    @Composable
    override fun render(content: @Composable () -> Unit) {
        // If [app] never invokes content, nothing is rendered.
        app(content)
    }
}
