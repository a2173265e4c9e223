/*
 * Two Robolectric tests compose theme code in a bare ComponentActivity and capture what its
 * content reads from composition locals. The first calls applyAppearanceTheme directly with
 * settings alone. The second starts a Koin graph holding a fake PackAssets before composing
 * ConsoleLauncherTheme, and stops the graph in a finally block.
 */
package com.k2.consolelauncher.ui.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ThemeMode
import com.k2.consolelauncher.core.model.ThemeTokens
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.ImageSource
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.LocalClIconSet
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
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
        // Dark is listed first among the pack's modes, so a light result shows that the user's
        // Light choice wins over the pack's first mode.
        val settings = AppearanceSettings(
            theme = ThemeMode.Light,
            themeTokens = ThemeTokens(modes = listOf(PackMode.Dark, PackMode.Light)),
        )
        // Starts as null, so content that never composed fails the assertion instead of passing as
        // light.
        var dark: Boolean? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            applyAppearanceTheme(settings, false, false, false, PackFontLookup { null }) {
                dark = LocalDarkTheme.current
            }
        }
        // Robolectric's main looper is paused, and idling it runs the queued composition before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, dark)
    }

    /** With pack theming on, the app theme hands the active pack's icons to its content. */
    @Test
    fun theActivePacksIconsReachTheContent() {
        val icon = ImageVector.Builder(defaultWidth = 1.dp, defaultHeight = 1.dp, viewportWidth = 1f, viewportHeight = 1f).build()
        // Only getBanner answers, and only for ClIcon.Games' asset key. Every other lookup returns
        // null, so the icon the content reads can come only from this banner.
        val assets = object : PackAssets {
            override val version = MutableStateFlow(0L)
            override fun getFont(city: String): FontFamily? = null
            override fun getImage(boss: String): ImageSource? = null
            override fun getBanner(boss: String): ImageVector? = icon.takeIf { boss == ClIcon.Games.assetKey }
            override fun getLogo(boss: String): ImageSource? = null
            override fun getMetadata(boss: String): ImageBitmap? = null
        }
        val app = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(app)
        // A module binding ReleaseFeatures.FULL and the fake as PackAssets is listed after
        // appModule, so the graph hands out the fake.
        startKoin { androidContext(app); modules(appModule(null, false), module { single { ReleaseFeatures.FULL }; single<PackAssets> { assets } }) }
        try {
            var shown: ImageVector? = null
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                ConsoleLauncherTheme(false, false) { shown = LocalClIconSet.current.getVectorIcon(ClIcon.Games) }
            }
            // Fifty rounds of a 20 ms sleep and a looper idle, about one second with no early
            // exit, give work finished off the main thread time to post back.
            repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

            // assertSame checks identity, so the icon set must hand over the pack's own
            // ImageVector, not an equal copy.
            assertSame(icon, shown)
        } finally {
            // Koin refuses a second start while a context is live, so the graph is stopped even
            // when the assertion fails.
            stopKoin()
        }
    }
}
