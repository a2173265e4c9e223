/*
 * A Voyager screen that resolves its screen model and repositories through Koin, draws a full-size
 * background for the main-screen target, and renders MainScreenContent under the home shape from
 * the screen settings, followed by SystemSettingsDialog. On entering composition it counts the
 * shortcut index entries on the IO dispatcher and restarts the process with ProcessPhoenix when
 * that count is zero.
 */
package com.k2.consolelauncher.core.presentation

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel

import com.jakewharton.processphoenix.ProcessPhoenix
import com.k2.consolelauncher.core.domain.logScreen
import com.k2.consolelauncher.core.presentation.components.screenContentBackground
import com.k2.consolelauncher.settings.data.BannerLocation
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.ui.theme.LocalShape

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.compose.koinInject

class MainScreen : Screen {
    /**
     * A random UUID per object gives each MainScreen instance a distinct key, so two instances on
     * the navigator don't share key-based state.
     */
    val instanceId = UUID.randomUUID().toString()

    override val key: String
        get() = "MainScreen:$instanceId"

    @Composable
    override fun Content() {
        logScreen("MainScreen")
        val mainScreenScreenModel = koinScreenModel<MainScreenScreenModel>()
        val shortcutIndexRepository: ShortcutIndexRepository = koinInject()
        val context: Context = LocalContext.current
        val settingsRepository: SettingsRepository = koinInject()
        // collectAsState recomposes this screen whenever the settings flows emit; homeState is
        // passed on as State rather than as a value.
        val homeState = settingsRepository.homeState.collectAsState()
        val screenState = settingsRepository.screenState.collectAsState()
        // remember keeps the flag across recompositions, and it starts false, so content renders
        // until the count finishes.
        val shouldRestart = remember { mutableStateOf(false) }

        // Restart the process when the shortcut index holds no entries
        LaunchedEffect(shortcutIndexRepository) {
            // The count runs off the main thread, and the effect reruns only if the injected
            // repository instance changes.
            shouldRestart.value = withContext(Dispatchers.IO) { shortcutIndexRepository.count() == 0 }
        }

        if (shouldRestart.value) {
            ProcessPhoenix.triggerRebirth(context)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            screenContentBackground(
                screenId = ScreenWallpaperTarget.MainScreen,
                bannerLocation = BannerLocation.MainScreen,
                modifier = Modifier.fillMaxSize(),
            )
            // Only the subtree below receives the home shape as LocalShape; the background above
            // keeps the outer value.
            CompositionLocalProvider(LocalShape provides screenState.value.home) {
                MainScreenContent(
                    mainScreenScreenModel,
                    homeState,
                )
            }
        }
        SystemSettingsDialog()
    }

    companion object
}
