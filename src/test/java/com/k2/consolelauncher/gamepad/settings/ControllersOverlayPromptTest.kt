/*
 * Drives the Controllers settings page to its pause-overlay row while overlay access is not
 * granted, then checks the dialog it opens and the activity its Continue action starts. Activity
 * starts recorded before the click are drained first, so the one start read at the end is the one
 * that Continue caused.
 */
package com.k2.consolelauncher.gamepad.settings

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J50's pause-overlay row (PauseOverlayAccessAction): without overlay access it asks through the
 * restricted-settings prompt naming the service, and the prompt's Continue opens the accessibility settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ControllersOverlayPromptTest {

    @Test
    fun overlayRowWithoutAccessPromptsThenOpensAccessibilitySettings() {
        val activity = openSettingsPage("Controllers")
        val started = shadowOf(activity.application)
        // Pulls out every activity start recorded while the page was opening. Without this,
        // nextStartedActivity at the end would return an earlier start instead of Continue's.
        while (started.nextStartedActivity != null) Unit
        click(activity, text = activity.getString(R.string.controllers_settings_overlay_state))

        val nodes = dialogNodes()
        val screen = activity.getString(R.string.pause_overlay_accessibility_service)
        // The service is matched by containment, not equality, so the prompt's text only has to
        // include the service's label somewhere.
        assertTrue(nodes.any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { screen in it.text } == true })
        // Invokes the Continue node's click action directly on the dialog's semantics tree. first
        // throws if no dialog node has exactly that text, so the test fails at this point.
        nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.restricted_settings_help_continue) } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started.nextStartedActivity?.action)
    }
}
