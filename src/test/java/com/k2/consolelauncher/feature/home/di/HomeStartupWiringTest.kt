/*
 * Resolves the home module in an isolated Koin application with a no-op `StartupGateway`. It
 * checks two bindings: the `StartupInitializer` binding is the `StartupViewModel`, and the
 * collected `AppEntries` register a navigation entry for the Startup screen.
 */
package com.k2.consolelauncher.feature.home.di

import androidx.navigation3.runtime.entryProvider
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.startup.StartupInitializer
import com.k2.consolelauncher.feature.home.domain.StartupGateway
import com.k2.consolelauncher.feature.home.domain.StartupWallpaperState
import com.k2.consolelauncher.feature.home.presentation.StartupStep
import com.k2.consolelauncher.feature.home.presentation.StartupViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** J03: the home module makes the Startup screen reachable: its entry and its view model as the startup initializer. */
@RunWith(RobolectricTestRunner::class)
class HomeStartupWiringTest {

    /**
     * A gateway with no effects. Every flow is empty, and both suspend steps return `Unit` at
     * once, which is enough to construct the startup view model.
     */
    private object IdleGateway : StartupGateway {
        override fun start() {}
        override fun stop() {}
        override fun stateFlow(): Flow<StartupWallpaperState> = emptyFlow()
        override fun wallpaperFlow(): Flow<SystemSettings> = emptyFlow()
        override fun getDeviceType(): DeviceType.Type = DeviceType.Type.Default
        override fun describeStep(step: StartupStep): String = step.name
        override fun messageFlow(): Flow<Boolean> = emptyFlow()
        override suspend fun runInitialization(onStep: suspend (StartupStep) -> Unit, onDetail: suspend (String) -> Unit): Unit? = Unit
        override suspend fun prepare(): Unit? = Unit
    }

    @Test
    fun startupScreenIsReachableFromHomeModule() {
        // `koinApplication` is not installed globally, so no `stopKoin` is needed.
        val koin = koinApplication {
            modules(homeModule, module { single<StartupGateway> { IdleGateway } })
        }.koin

        assertTrue(koin.get<StartupInitializer>() is StartupViewModel)

        // Every `AppEntries` binding adds its entries to one provider, the way the app combines
        // them.
        val entries = koin.getAll<AppEntries>()
        // The default fallback throws for a screen that no module registered.
        val provider = entryProvider<SharedScreen> { entries.forEach { it.provider(this) } }
        assertNotNull(provider(SharedScreen.Startup))
    }
}
