package com.k2.consolelauncher.shortcuts.data

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.room.Room
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.PlaySummary
import com.k2.consolelauncher.core.model.PlayTotal
import com.k2.consolelauncher.core.model.PlayWeek
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformInfoRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.TagExtractor
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver
import com.k2.consolelauncher.frontend.domain.LaunchService
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J18, launching a game or app: pressing A on an app tile goes through [ShortcutLaunchService] to
 * [AndroidShortcutLaunchGateway], which starts the app's launcher activity.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidShortcutLaunchGatewayTest {

    @Test
    fun anAppTileStartsTheAppsLauncherActivity() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val client = HttpClient(CIO)
        val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()
        val files = FileManager(scope)
        val settings = SettingsRepository(JsonSettingsStore(files))
        val indexRepository = PlatformIndexRepository(context, files, settings) { client }
        val cache = PlatformCache(indexRepository, PlatformInfoRepository(indexRepository, files), PlatformMatcher())
        val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
        val platforms = RetroPlatformRepository(context, indexRepository, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
        val backup = DatabaseBackupManager(context, database, scope)
        val titleKeys = RetroTitleKeys(MutableStateFlow(Unit))
        val metadataStore = RoomShortcutMetadataStore(database.shortcutDao(), backup, titleKeys)
        val scanner = PlatformGameScanner(context, platforms)
        val cacheStore = RetroEntityCacheStore(database.shortcutDao(), backup)
        val factory = ShortcutEntityFactory(context, scanner, database.shortcutDao(), cacheStore, platforms, backup)
        val index = ShortcutIndexRepository(
            context, ShortcutEntitySource(factory), factory, metadataStore,
            ShortcutRuntimeResolver(context, platforms, settings, metadataStore, scanner),
            database.shortcutDao(), scanner, cacheStore, backup, IdentityShortcutIdCanonicalizer, titleKeys, InMemoryPlatformScanRetryStore(),
        )
        val noPlayTime = object : PlayTimeTracker {
            override suspend fun addPlayTime(timestamp: Long, packageName: String) = Unit
            override suspend fun reconcileExternal(now: Long) = Unit
            override suspend fun summary(now: Long) = PlaySummary(0L, 0, 0L, false)
            override suspend fun totalFor(timestamp: Long, packageName: String) = PlayTotal(0L, false)
            override suspend fun week(now: Long) = PlayWeek(emptyList(), null, 0L, false)
        }
        val strings = object : StringResolver {
            override fun get(id: Int): String = context.getString(id)
            override fun format(vararg args: Any, id: Int): String = context.getString(id, *args)
        }
        val gateway = AndroidShortcutLaunchGateway(context, platforms, settings, index, strings, { object : FirstPartyPlayerGateway {} }, noPlayTime)
        val game = ComponentName("com.example.game", "com.example.game.MainActivity")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        val result = ShortcutLaunchService(gateway, metadataStore).launch(AppEntity("app_game", "com.example.game"), null, null, null)

        assertEquals(ActivityLaunchTarget(packageName = "com.example.game", displayId = null), result.getOrThrow())
        assertEquals(game, shadowOf(context).nextStartedActivity.component)
        database.close()
        client.close()
    }
}
