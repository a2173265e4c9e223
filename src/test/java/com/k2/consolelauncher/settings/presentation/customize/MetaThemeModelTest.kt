/*
 * Checks the meta-theme flow against a local ThemeCdn, using MetaThemeViewModel and
 * ThemeApplyService from the app's graph. It waits for the catalogue's single pack group and
 * checks its "Day" and "Night" variants. It requests the first variant, waits for the pending
 * detail and expects only the Look group. After confirming, it waits until the service's active
 * pack id is "aurora/day". Each wait moves the main looper on 50 ms and sleeps 10 ms of real time
 * per poll.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.ThemeApplyService
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J37, meta-themes: the model lists the catalogue's theme with its variants; choosing a variant
 * offers the groups it changes (its colours: Look), and confirming applies it as the active theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class MetaThemeModelTest {

    private val cdn = ThemeCdn()

    @After
    fun stop() = cdn.server.stop(0)

    @Test
    fun variantIsOfferedAndApplied() {
        // Done before any looper step, since Firebase Sessions' service needs a binder by then.
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val model = GlobalContext.get().get<MetaThemeViewModel>()
        val themes = GlobalContext.get().get<ThemeApplyService>()
        waitFor { model.state.value.packGroups.isNotEmpty() }
        // single() fails if the catalogue yields more or fewer than one group.
        val group = model.state.value.packGroups.single()
        assertEquals(listOf("Day", "Night"), group.variants.map { it.name })
        model.requestApply(group.variants.first())
        waitFor { model.state.value.pendingDetail != null }
        assertEquals(listOf(ThemeApplyGroup.Look), model.state.value.pendingGroups)
        // The two strings are the messages passed for applying and for a cancel.
        model.confirmApply(group.variants.first(), "Applying", "Cancelled")
        waitFor { themes.activePack.value != null }
        assertEquals("aurora/day", themes.activePack.value?.id)
    }

    private fun waitFor(done: () -> Boolean) {
        // Moves both the looper clock and real time on each poll, so looper-posted and background
        // work can both finish.
        HomeStart.waitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }, done = done)
    }
}
