package com.k2.consolelauncher.gamepad.settings

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J50, the Controllers page contributed by gamepadModule: the settings route lists it, its swap
 * A/B switch is stored in the input settings, and its button shortcuts row opens the shortcuts pane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ControllersPageTest {

    @Test
    fun controllersPageStoresSwapButtonsAndOpensShortcuts() {
        val activity = openSettingsPage("Controllers")
        val settings = GlobalContext.get().get<ControllerSettingsRepository>()
        assertFalse(settings.observeBindings().value.swapABXY)

        click(activity, text = activity.getString(R.string.swap_buttons))
        assertTrue(settings.observeBindings().value.swapABXY)

        click(activity, text = activity.getString(R.string.gamepad_input_settings_title))
        val pane = ScreenDump.texts(activity)
        assertTrue(pane.toString(), activity.getString(R.string.controls_action_pause_menu) in pane)
    }
}
