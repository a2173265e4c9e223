package com.k2.consolelauncher.settings.domain

import android.os.Looper
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.DeviceType
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J49, the Pro purchase gate: [EntitlementsManager] asks the purchase check, and when the billing
 * client answers that no "pro" purchase is owned the user is not Pro, in memory and in the stored
 * entitlements. Checked with the Play Billing client itself (no Play Store here, so it never
 * reports a purchase) and with a billing answer that reports none.
 */
@RunWith(RobolectricTestRunner::class)
class EntitlementsManagerTest {

    @Test
    fun unpaidBillingAnswerMeansNotPro() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        // The default check: queryPlayPurchase over the real Billing client.
        val playChecked = EntitlementsManager(settings, DeviceType(context), scope, isGithubBuild = false)
        playChecked.recheck(context)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(playChecked.isProUser)

        // A billing answer of "nothing owned".
        var asked = 0
        val manager = EntitlementsManager(
            settings, DeviceType(context), scope, isGithubBuild = false,
            checkPurchase = { _, _, onEmpty -> asked++; onEmpty() },
        )
        manager.recheck(context)
        assertEquals(1, asked)
        assertFalse(manager.isProUser)
        settings.loadAll()
        assertFalse(settings.entitlementsFlow.value.isPaid)
    }
}
