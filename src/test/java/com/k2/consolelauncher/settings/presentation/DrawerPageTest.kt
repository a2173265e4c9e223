package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J39, the Drawer page: a drawer tile setting picked in settings search opens the Home editor on the
 * Drawer surface, whose tile-size slider stores the drawer's tile size as the user's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DrawerPageTest {

    @Test
    fun searchOpensTheDrawerPageWhoseSliderStoresTheTileSize() {
        val activity = openSettings()
        val size = SettingsCatalog.Drawer.drawerTileRows.size
        openBySearch(activity, activity.getString(size.title), size.key)
        waitFor(activity, "the home editor") { HomeStart.hasTag(activity, "home-editor") }

        slide(activity, activity.getString(size.title), 0.7f)
        val artwork = GlobalContext.get().get<SettingsRepository>().artworkFlow
        waitFor(activity, "the drawer tile size stored") { artwork.value.artworkFor(ArtScreen.Drawer).style.size == 0.7f }
    }
}
