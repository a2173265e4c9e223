package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.settle
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J52, RetroArch access: the platform list pane shows the access row and, while a folder is stored,
 * the clear row, which forgets it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroArchAccessTest {

    @Test
    fun platformListClearsTheStoredFolder() {
        val activity = openPlatformList()
        val access = activity.getString(SettingsCatalog.Library.retroArchAccess.title)
        assertTrue(ScreenDump.texts(activity).toString(), access in ScreenDump.texts(activity))
        assertTrue(activity.getString(2131886272) !in ScreenDump.texts(activity))

        // A stored folder brings the clear row.
        val settings = GlobalContext.get().get<SettingsRepository>()
        settings.updateIntegrations { it.copy(retroArchFolderBytes = "AAAA") }
        settle(activity)

        click(activity, text = activity.getString(2131886272))
        assertNull(settings.integrationsFlow.value.retroArchFolderBytes)
        assertTrue(activity.getString(2131886272) !in ScreenDump.texts(activity))
    }
}
