package com.k2.consolelauncher.settings.presentation.homeeditor

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openBySearch
import com.k2.consolelauncher.settings.presentation.openSettings
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.settings.presentation.type
import com.k2.consolelauncher.settings.presentation.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J38/J05, the Home Screen page's editor: a Home Screen setting picked in settings search opens the
 * home editor route on the pane holding it (the Home tiles pane), and its switch writes the stored setting;
 * back returns to the Home Screen rows, whose Dock row opens the dock pane inside the editor. There the
 * Dock theme row opens its pane at once: Color tiles makes the home's dock draw the pack's icons, and
 * Default (the Dock row found again through search) brings the built-in glyphs back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class HomeEditorPageTest {

    @Test
    fun searchOpensTheEditorOnItsPaneAndRowsOpenPanesInPlace() {
        // The Home Screen page stays off the rail; settings search is the built way into its editor.
        val activity = openSettings()
        // X opens search; a typed letter arms the gamepad text entry so the field takes text.
        for (code in listOf(KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_B)) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            settle(activity)
        }
        val app = RuntimeEnvironment.getApplication()
        val title = app.getString(R.string.prefs_app_badge)
        type(activity, "settings-search-field", title)
        click(activity, tag = "settings-result-${SettingsCatalog.HomeScreen.appBadge.key}")

        assertTrue(HomeStart.hasTag(activity, "home-editor"))
        val appearance = GlobalContext.get().get<SettingsRepository>().appearanceFlow
        val before = appearance.value.showShortcutAppBadge
        click(activity, text = title)
        assertEquals(!before, appearance.value.showShortcutAppBadge)

        // Back pops the pane to the Home Screen rows; their Dock row opens the dock pane in place.
        click(activity, tag = "home-editor-back")
        click(activity, text = app.getString(R.string.dock_title))
        val system = GlobalContext.get().get<SettingsRepository>().systemFlow
        val battery = system.value.useTextBatteryIndicator
        click(activity, text = app.getString(R.string.dock_battery))
        assertEquals(!battery, system.value.useTextBatteryIndicator)

        fun chooseDockTheme(pack: String, id: String) {
            click(activity, text = app.getString(R.string.consoleThemes_dock))
            click(activity, text = pack)
            waitFor(activity, "the dock theme $id stored") { appearance.value.dockIconPack == id }
            // Back, pressed through the panes, the editor and settings, brings the home back.
            repeat(6) { if (!HomeStart.hasTag(activity, "homeThemeRoot")) { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed(); settle(activity) } }
        }
        // The dock tags each icon with the kind it chose: the pack's image or the built-in glyph.
        fun dockDraws(tag: String, notTag: String) = HomeStart.hasTag(activity, tag) && !HomeStart.hasTag(activity, notTag)
        chooseDockTheme("Color tiles", "colour-tiles")
        waitFor(activity, "the home's dock drawing the pack's images") { dockDraws("dock-icon-pack-image", "dock-icon-built-in") }

        GlobalContext.get().get<AppState>().navigationRequests.tryEmit(SharedScreen.Settings())
        settle(activity)
        activity.window.decorView.restoreDefaultFocus()
        openBySearch(activity, app.getString(R.string.dock_title), SettingsCatalog.HomeScreen.dock.key)
        click(activity, text = app.getString(R.string.dock_title))
        chooseDockTheme("Default", "default")
        waitFor(activity, "the home's dock drawing the built-in glyphs") { dockDraws("dock-icon-built-in", "dock-icon-pack-image") }
    }
}
