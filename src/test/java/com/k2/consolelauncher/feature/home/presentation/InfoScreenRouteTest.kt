/*
 * Tests two parts of the info screen. One test delivers the widget's intent to an activity already
 * at home, then renders frames until the info screen's tagged parts appear. The other test loads
 * logo art from a plain opaque bitmap and checks that the result is flagged as an opaque
 * rectangle.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoStyle
import com.k2.consolelauncher.feature.home.presentation.home_menus.loadLogoArt
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J07: from home, the Playtime widget's tap (MainActivity's OPEN_FROM_WIDGET route) opens the info
 * screen: its status strip and key hints are on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class InfoScreenRouteTest {
    @Test
    fun playtimeWidgetOpensTheInfoScreen() {
        // toHome() gives a controller, so newIntent can hand the widget's intent to the activity
        // that is already running.
        val controller = HomeStart.toHome()
        val activity = controller.get()
        controller.newIntent(
            Intent("com.k2.consolelauncher.action.OPEN_FROM_WIDGET").putExtra("widgetTarget", "playtime"),
        )
        // The loop renders frames with short sleeps for at most 60 seconds; leaving it on timeout
        // makes the assertions below fail.
        val deadline = System.currentTimeMillis() + 60_000
        while (!HomeStart.hasTag(activity, "info-status-strip") && System.currentTimeMillis() < deadline) {
            HomeStart.frame(activity)
            Thread.sleep(10)
        }
        assertTrue(HomeStart.hasTag(activity, "info-status-strip"))
        assertTrue(HomeStart.hasTag(activity, "info-key-hints"))
    }

    /**
     * Native graphics mode keeps real pixels in the bitmap, so the art's transparency can actually
     * be read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun plainOpaqueArtIsAnOpaqueRectangle() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Every pixel of the 100 by 100 bitmap is fully opaque red, with no transparent border.
        val art = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val model = ImageModel(BitmapDrawable(app.resources, art), cacheKey = "opaque-logo", context = app)
        // A null result fails the test at !! before the flag is checked.
        assertTrue(loadLogoArt(app, model, LogoStyle.Extrude)!!.opaqueRectangle)
    }
}
