package com.k2.consolelauncher.ui.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ThemeMode
import com.k2.consolelauncher.core.model.ThemeTokens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** applyAppearanceTheme picks light or dark from the user's theme and the active pack's modes. */
@RunWith(RobolectricTestRunner::class)
class AppearanceThemeTest {

    @Test
    fun aPackWithBothModesKeepsTheUsersLightTheme() {
        val settings = AppearanceSettings(
            theme = ThemeMode.Light,
            themeTokens = ThemeTokens(modes = listOf(PackMode.Dark, PackMode.Light)),
        )
        var dark: Boolean? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            applyAppearanceTheme(settings, false, false, false, PackFontLookup { null }) {
                dark = LocalDarkTheme.current
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, dark)
    }
}
