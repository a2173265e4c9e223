package com.k2.consolelauncher.shortcuts.data

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.PlaySummary
import com.k2.consolelauncher.core.model.PlayTotal
import com.k2.consolelauncher.core.model.PlayWeek
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService
import kotlinx.coroutines.Dispatchers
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
        val graph = ShortcutTestGraph(context)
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
        val gateway = AndroidShortcutLaunchGateway(context, graph.platforms, graph.settings, graph.index, strings, { object : FirstPartyPlayerGateway {} }, noPlayTime)
        val game = ComponentName("com.example.game", "com.example.game.MainActivity")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        val result = ShortcutLaunchService(gateway, graph.metadataStore).launch(AppEntity("app_game", "com.example.game"), null, null, null)

        assertEquals(ActivityLaunchTarget(packageName = "com.example.game", displayId = null), result.getOrThrow())
        assertEquals(game, shadowOf(context).nextStartedActivity.component)
        graph.close()
    }
}
