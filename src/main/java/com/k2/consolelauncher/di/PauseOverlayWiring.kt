package com.k2.consolelauncher.di

import com.k2.consolelauncher.di.adapters.AccessibilityWindowFeed
import com.k2.consolelauncher.discord.presence.WindowEventFeed
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Includes the pause overlay's module and binds the Discord presence's [WindowEventFeed] to the
 * overlay's service bridge.
 */
val pauseOverlayModule: Module = module {
    // Including the overlay's own module first makes its ServiceBridge available to the get() call
    // in the binding below.
    includes(com.k2.consolelauncher.pauseoverlay.di.pauseOverlayModule)
    // Discord presence learns about foreground windows through the pause overlay's bridge, not its
    // own source.
    single<WindowEventFeed> { AccessibilityWindowFeed(get()) }
}
