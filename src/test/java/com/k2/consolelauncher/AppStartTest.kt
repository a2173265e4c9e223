package com.k2.consolelauncher

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.settings.domain.EntitlementsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J01, and the README's start command: starts the real [ConsoleLauncherApplication] and
 * [MainActivity], lets the first screen settle and the start reach the home screen (J03, J04), prints
 * the texts on it and writes a PNG of the window to target/start-screen.png. J49: on this unknown device
 * (Robolectric's model) the unpaid user is offered the purchase; without a Play Store the billing setup
 * fails, the purchase is checked again (failing the same way) and the user stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherStartsOnItsFirstScreen() {
        // The Application has started Koin with the app module.
        assertTrue(GlobalContext.getOrNull() != null)
        var billingFailures = 0
        ClLog.instr = { level, tag, _ -> if (tag == "BILLING" && level == LogLevel.Error) billingFailures++ }

        val controller = HomeStart.toHome()
        val activity = controller.get()

        val texts = ScreenDump.texts(activity)
        println("First screen texts:")
        texts.forEach { println("  $it") }
        val png = ScreenDump.png(activity, File("target/start-screen.png"))
        println("First screen PNG: ${png.absolutePath}")

        assertTrue("the start reaches the home screen", HomeStart.hasTag(activity, "homeThemeRoot"))
        assertTrue(png.length() > 0)
        HomeStart.waitUntil("the purchase prompt's billing setup and the recheck's") { billingFailures >= 2 }
        ClLog.instr = null
        assertFalse(GlobalContext.get().get<EntitlementsManager>().isProUser)
        controller.pause().stop().destroy()
    }
}
