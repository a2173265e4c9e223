package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.LoungeGateway
import com.k2.consolelauncher.feature.home.presentation.home_menus.buildLoungeKeys
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J04, the Lounge home: its gateway and model, from the app's Koin graph, list the installed apps
 * by title, and the model keeps a game played for less than an hour as "no hours".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LoungeTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun appsAreListedByTitleAndASubHourGameHasNoHours() = runBlocking {
        val koin = GlobalContext.get()
        val index = koin.get<ShortcutIndexRepository>()
        index.addEntity(AppEntity("app_zeta", "com.zeta"))
        index.addEntity(AppEntity("app_alpha", "com.Alpha"))
        val gateway = koin.get<LoungeGateway>()

        val content = withTimeout(30_000) { gateway.observeContent().first { it.apps.size == 2 } }
        // Not installed, so each app's title is its package name; the sort ignores case.
        assertEquals(listOf("com.Alpha", "com.zeta"), content.apps.map { it.view.title })
        // The For You list's keys (its LazyColumn indices) skip empty sections: no recent games, no friends.
        assertEquals(listOf("apps"), buildLoungeKeys(content, emptyList()))

        val model = koin.get<LoungeViewModel>()
        model.requestPlayHours("app_zeta")
        withTimeout(30_000) {
            while (model.activeHours.value.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        assertEquals(mapOf(ShortcutId.of("app_zeta") to null), model.activeHours.value)
    }
}
