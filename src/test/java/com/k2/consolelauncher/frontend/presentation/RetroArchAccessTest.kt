package com.k2.consolelauncher.frontend.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J52, RetroArch access: the platform list pane shows the access row and, while a folder is stored,
 * the clear row, which forgets it; the access row opens the folder tutorial before the picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroArchAccessTest {

    @Test
    fun platformListClearsTheStoredFolderAndOpensTheTutorial() {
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

        // A folder picker is installed, so the row shows the tutorial first.
        val picker = ComponentName("com.android.documentsui", "Picker")
        shadowOf(activity.packageManager).addActivityIfNotPresent(picker)
        shadowOf(activity.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_OPEN_DOCUMENT_TREE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        click(activity, text = access)
        val title = activity.getString(R.string.retroarch_folder_tutorial_title)
        assertTrue(windowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true })
    }
}
