package com.k2.consolelauncher.discord.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import org.koin.compose.koinInject

/**
 * Ties the Discord rich presence to the launcher's lifecycle: started on resume (a second start only
 * tells the manager that the launcher is in the foreground again), told on pause that it left.
 */
@Composable
fun RichPresenceLifecycleObserver() {
    val lifecycleOwner = LocalLifecycleOwner.current
    val richPresenceManager = koinInject<RichPresenceManager>()

    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                richPresenceManager.start()
            }

            override fun onPause(owner: LifecycleOwner) {
                richPresenceManager.onAppPaused()
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
