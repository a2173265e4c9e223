/*
 * Checks that a single billing callback result turns a free user into a Pro user, in the manager's
 * own flag and in the stored entitlements. The test builds a real settings repository over the
 * JSON file store, loads it, and wraps it in an entitlements manager. It then reaches the manager
 * through the failure path of the billing load callback, via the upgrade screen model, instead of
 * calling the manager directly.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.settings.upgrade.domain.LoadBillingCallback
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeScreenModel
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J49, the Pro purchase gate, the rule the start can't reach (AppStartTest covers the unpaid start):
 * the store's "item already owned" answer to a purchase (code 7) unlocks Pro in the stored entitlements.
 */
@RunWith(RobolectricTestRunner::class)
class EntitlementsManagerTest {

    @Test
    fun itemAlreadyOwnedUnlocksPro() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // FileKit is set up with the test application before any settings file is opened.
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        // Loaded first, so the manager is built over the stored values rather than over an
        // unloaded repository.
        settings.loadAll()
        val manager = EntitlementsManager(settings, DeviceType(context), CoroutineScope(SupervisorJob() + Dispatchers.Main), isGithubBuild = false)
        assertFalse(manager.isProUser)

        LoadBillingCallback(UpgradeScreenModel(manager), context).onFailure(7)
        assertTrue(manager.isProUser)
        // Checked in the repository too, so the unlock is shown to be stored and not only held in
        // the manager.
        assertTrue(settings.entitlementsFlow.value.isPaid)
    }
}
