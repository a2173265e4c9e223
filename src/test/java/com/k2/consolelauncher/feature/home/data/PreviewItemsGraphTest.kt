/*
 * Builds the app's global Koin graph, stores three apps and orders them through the edit service.
 * It then reads the ids `PreviewItems` loads.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.domain.PreviewItems
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J07: the top screen's preview items from the program's Koin graph list the stored games, the most
 * recently played first, and leave hidden ones out.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewItemsGraphTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedGamesRankByLastPlayedWithoutHidden() {
        FileKit.manualFileKitCoreInitialization(app)
        // Global Koin, which `tearDown` stops after each test.
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        val ids = runBlocking {
            koin.get<SettingsRepository>().loadAll()
            val index = koin.get<ShortcutIndexRepository>()
            val edit = koin.get<ShortcutEditService>()
            // The ids "app_a", "app_b" and "app_c" get packages "com.example.a", "com.example.b"
            // and "com.example.c" from their last character.
            listOf("app_a", "app_b", "app_c").forEach { index.addEntity(AppEntity(it, "com.example.${it.last()}")) }
            edit.setSortKey("app_a", 1_000L)
            // app_b's sort key of 2000 is above app_a's 1000, so app_b comes first.
            edit.setSortKey("app_b", 2_000L)
            // The hidden app_c must be absent from the loaded items.
            edit.setHidden("app_c", true)
            koin.get<PreviewItems>().loadItems().map { it.id }
        }
        assertEquals(listOf("app_b", "app_a"), ids)
    }
}
