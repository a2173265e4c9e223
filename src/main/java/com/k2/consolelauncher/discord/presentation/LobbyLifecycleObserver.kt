/*
 * Calls onAppResume on the injected DiscordManager each time the current lifecycle resumes. The
 * observer lives only while the composable is in composition.
 */
package com.k2.consolelauncher.discord.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.discord.domain.DiscordManager

import org.koin.compose.koinInject

import com.k2.consolelauncher.core.model.LogCategory
/**
 * Registers a lifecycle observer on the current [LifecycleOwner] for as
 * long as this composable stays in composition.
 */
@Composable
public fun LobbyLifecycleObserver() {
    val lifecycleOwner = LocalLifecycleOwner.current
    val discordManager = koinInject<DiscordManager>()

    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                discordManager.onAppResume()
            }
        }

        val lifecycle = lifecycleOwner.lifecycle
        // If the lifecycle is already resumed, the observer gets onResume right away, because the
        // lifecycle replays states up to its current one.
        lifecycle.addObserver(observer)

        ClLog.debug(LogCategory.Online, "LobbyLifecycleObserver", "Lifecycle observer registered", null)

        onDispose {
            ClLog.debug(LogCategory.Online, "LobbyLifecycleObserver", "Lifecycle observer disposed", null)
            // Removing on dispose stops resume calls after the composable leaves and keeps the
            // lifecycle from holding the observer.
            lifecycle.removeObserver(observer)
        }
    }
}
