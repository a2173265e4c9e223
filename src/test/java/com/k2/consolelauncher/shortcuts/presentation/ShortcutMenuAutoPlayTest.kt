/*
 * Checks that a shortcut menu opened on a route with autoPlay set starts the game by itself, with
 * no key or click. Setup order: the choreographer is paused, FileKit and Koin are started,
 * settings are loaded, and the app entity and its launchable activity are registered, all before
 * the content is set. The navigator starts on the menu for "app_game", so AppNavHost shows that
 * menu first. tearDown stops Koin so that later tests can start their own graph.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavHost
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.di.rememberAppEntryProvider
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * J17: a widget's game opens its menu with autoPlay (MainActivity's OPEN_FROM_WIDGET route), and the
 * menu launches the game.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutMenuAutoPlayTest {
    /**
     * The shadow of this application records the started activity that the test waits for.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMenuOpenedWithAutoPlayLaunchesTheGame() {
        // With the choreographer paused, frames run only as the looper's clock moves forward.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        val game = ComponentName("com.example.game", "com.example.game.MainActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        runBlocking {
            koin.get<SettingsRepository>().loadAll()
            // The menu's route names this id, so the entity must be in the index before the menu
            // loads it.
            koin.get<ShortcutIndexRepository>().addEntity(AppEntity("app_game", "com.example.game"))
        }
        // The navigator opens straight on the menu, with autoPlay on.
        val navigator = AppNavigator(SharedScreen.ShortcutMenu(ShortcutId.of("app_game"), autoPlay = true))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout { AppNavHost(navigator, rememberAppEntryProvider()) }
                }
            }
        }
        // The menu loads the game's data on background threads: frames run with real time between them.
        HomeStart.waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        // The safe call turns a missing start into a failed comparison instead of a null-pointer
        // error.
        assertEquals(game, shadowOf(app).nextStartedActivity?.component)
    }
}
