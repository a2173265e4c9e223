/*
 * Registers a fake launcher activity with Robolectric's package manager. It then asks the graph's
 * ShortcutLaunchService to launch an AppEntity for that package. The test checks both the returned
 * launch target and the intent that was actually started. The package-manager setup comes first,
 * so the package has a launcher activity by the time launch runs.
 */
package com.k2.consolelauncher.shortcuts.data

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J18, launching a game or app: pressing A on an app tile goes through the graph's
 * [ShortcutLaunchService] to [AndroidShortcutLaunchGateway], which starts the app's launcher activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AndroidShortcutLaunchGatewayTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun anAppTileStartsTheAppsLauncherActivity() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val game = ComponentName("com.example.game", "com.example.game.MainActivity")
        // The shadow package manager starts without com.example.game, so both its activity and its
        // filter must be added here.
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(game)
            // MAIN with the LAUNCHER category is the filter Android uses to list an app's launcher
            // activity. Without it the package has no launcher entry.
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        val result = GlobalContext.get().get<ShortcutLaunchService>().launch(AppEntity("app_game", "com.example.game"), null, null, null)
        // getOrThrow rethrows a failed launch, so a failure shows its own error rather than an
        // unequal value.
        assertEquals(ActivityLaunchTarget(packageName = "com.example.game", displayId = null), result.getOrThrow())
        // Confirms that the intent really named the package's MainActivity, not only that a target
        // was returned.
        assertEquals(game, shadowOf(context).nextStartedActivity.component)
    }
}
