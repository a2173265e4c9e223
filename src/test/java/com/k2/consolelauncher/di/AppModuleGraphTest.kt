package com.k2.consolelauncher.di

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseStart
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * J01's graph check: the real [ConsoleLauncherApplication] starts Koin with [appModule]; every
 * definition of the root scope then resolves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AppModuleGraphTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        // Robolectric's media player knows no sources by itself: every one plays as a short silent track.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val koin = GlobalContext.get()
        val root = koin.scopeRegistry.rootScope.scopeQualifier
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == root }
        val failures = definitions.mapNotNull { definition ->
            // A view model gets its SavedStateHandle from the owner it is made for, as koinViewModel does;
            // the pause model gets its start from the menu that opens it.
            val parameters = when {
                ViewModel::class.java.isAssignableFrom(definition.primaryType.java) -> parametersOf(SavedStateHandle())
                definition.primaryType == OverLauncherPauseModel::class -> parametersOf(OverLauncherPauseStart())
                else -> parametersOf()
            }
            runCatching { koin.get<Any?>(definition.primaryType, definition.qualifier) { parameters } }
                .exceptionOrNull()?.let { "$definition: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        failures.forEach { println("unresolved: $it") }
        println("resolved ${definitions.size - failures.size} of ${definitions.size} definitions")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
