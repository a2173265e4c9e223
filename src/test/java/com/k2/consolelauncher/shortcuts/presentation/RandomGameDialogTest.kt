/*
 * Checks the home screen's random-game picker from the dock through to a launch, on the
 * application's own Koin graph. Two game-category apps go into the shadow package manager and a
 * SNES platform with one ROM is written through the repository and database. Only after that does
 * the test click the dock button. Every wait re-reads the title shown in the "pauseRandomGame"
 * node through rolled(). The games map does two jobs: its entries are installed as apps, and its
 * labels are the titles the Android pool may show.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.waitFor
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J21 from the start: two Android games and a ROM in the library, the home's dock -> Random game opens
 * the pause menu on the random game, rolled from the whole library. The Retro pool narrows it to the
 * ROM, the Android pool to the apps; another rolls the other app, and Play starts it and closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RandomGameDialogTest {
    /**
     * Keys are the packages the final launch must target, and values are the labels the picker is
     * expected to show. The test maps a rolled label back to its key.
     */
    private val games = mapOf("com.example.pong" to "Pong", "com.example.tetris" to "Tetris")

    @Test
    fun dockRandomGameRollsNarrowsAndLaunches() {
        val app = RuntimeEnvironment.getApplication()
        // Each entry becomes a launchable app of the game category, so the library holds two apps
        // before the home is built.
        games.forEach { (pkg, label) -> installGame(pkg, label) }
        val activity = HomeStart.toHome().get()
        val koin = GlobalContext.get()
        // One ROM under the platform id "platform_snes", which the block below creates. Its single
        // file is what makes it a playable entry.
        val zelda = RetroEntity("retro_Zelda", "platform_snes", "Zelda", listOf(RetroGameFile(Uri.parse("file:///roms/Zelda.sfc"), "Zelda.sfc", false)))
        runBlocking {
            // The platform entity is added before ROM rows are written under its id.
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
            // toRuntimeShortcutEntityTable returns a nullable row; the !! fails the test right
            // here instead of writing nothing.
            koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))
        }

        // A lambda rather than a value, because the tree changes between frames. Each call takes
        // the first merged node with a click action whose content descriptions include "Random
        // game".
        val dockButton = { nodes(activity, merged = true).firstOrNull { SemanticsActions.OnClick in it.config && "Random game" in descriptions(it) } }
        waitFor(activity, "the dock's Random game") { dockButton() != null }
        // The semantics click action is invoked directly, with no touch event.
        dockButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // With no scope chosen, the roll may land on either app or on the ROM.
        waitFor(activity, "a game rolled from the library") { rolled(activity) in games.values + "Zelda" }

        // Picking the Retro chip leaves only the ROM, so the title has to become "Zelda".
        click(activity, tag = "pauseChip:random-scope:retro")
        waitFor(activity, "the ROM from the Retro pool") { rolled(activity) == "Zelda" }
        click(activity, tag = "pauseChip:random-scope:android")
        waitFor(activity, "an app from the Android pool") { rolled(activity) in games.values }
        // The Android pool holds exactly two apps, so a title different from first can only be the
        // other one; for example Pong rolls to Tetris.
        val first = rolled(activity)
        click(activity, tag = "pauseAction:random-another")
        waitFor(activity, "another app") { rolled(activity) != first }
        val second = rolled(activity)
        assertNotEquals(first, second)

        click(activity, tag = "pauseAction:random-open")
        // Maps the shown title back to its package; first throws if no installed game has that
        // label.
        val pkg = games.entries.first { it.value == second }.key
        // peek leaves the intent queued, so the assertion below can still take it with
        // nextStartedActivity.
        waitFor(activity, "the rolled game started") { shadowOf(app).peekNextStartedActivity()?.component?.packageName == pkg }
        assertEquals(pkg, shadowOf(app).nextStartedActivity.component!!.packageName)
        // Play must close both the picker card and the dim behind it.
        waitFor(activity, "the picker closed") { !HomeStart.hasTag(activity, "pauseCard:random") }
        assertFalse(HomeStart.hasTag(activity, "pauseDim"))
    }

    /** The title of the game the picker shows, or null. */
    private fun rolled(activity: Activity): String? =
        HomeStart.node(activity.window.decorView, "pauseRandomGame")?.let(::texts)?.firstOrNull()

    /**
     * Collects the node's own text pieces before its children's, depth first, so rolled() takes
     * the first text in that order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /**
     * Yields an empty list for nodes without a content description, so the dock lookup simply
     * skips them.
     */
    private fun descriptions(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()

    /** A launchable app of the game category. */
    private fun installGame(pkg: String, label: String) {
        // nonLocalizedLabel gives the app its title without string resources, and CATEGORY_GAME
        // marks it as a game.
        val application = ApplicationInfo().apply { packageName = pkg; category = ApplicationInfo.CATEGORY_GAME; nonLocalizedLabel = label }
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = application })
            // The MAIN/LAUNCHER filter makes this activity the app's launch entry, which is what
            // gets started.
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }
}
