/*
 * Installs a fake game package in Robolectric's package manager and broadcasts PACKAGE_ADDED. It
 * waits until the package shows on Home, then checks the index. It then broadcasts PACKAGE_REMOVED
 * and waits until the index lookup returns null. The receiver's work runs on the main looper, so
 * the private waitUntil keeps idling that looper in a loop.
 */
package com.k2.consolelauncher.shortcuts.data

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J23, library indexing: the package receiver the Application registers puts a newly installed
 * game app into the index and onto Home, and takes an uninstalled package out of the index again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ShortcutIndexBroadcastBridgeTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun anInstalledGameJoinsTheIndexAndHomeAndLeavesOnRemoval() {
        val context = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val repository = koin.get<ShortcutIndexRepository>()
        val home = koin.get<HomeShortcutsRepository>()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.game"
                // The package is marked as a game, the kind the test expects on Home.
                category = ApplicationInfo.CATEGORY_GAME
            }
        })
        // A lambda, so each check reads the index afresh; getEntity is called inside runBlocking.
        val indexed = { runBlocking { repository.getEntity("com.example.game") } != null }

        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        // The test waits on Home rather than on the index, then checks the index once Home shows
        // the package.
        waitUntil { ShortcutId.of("com.example.game") in home.getHomeShortcuts() }
        // waitUntil returns quietly at its deadline, so these assertions are what fail on a
        // timeout.
        assertTrue(indexed())

        // The package stays installed in the shadow package manager; only the broadcast reports
        // the removal.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")))
        waitUntil { !indexed() }
        assertNull(runBlocking { repository.getEntity("com.example.game") })
    }

    /** Delivers the main looper's work (the broadcasts) until [done], for up to a minute. */
    private fun waitUntil(done: () -> Boolean) {
        // 60_000 ms gives the one-minute limit.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // idle runs every task queued on the main looper, where the broadcasts are delivered;
            // the 20 ms sleep gives work off that looper time to land.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
