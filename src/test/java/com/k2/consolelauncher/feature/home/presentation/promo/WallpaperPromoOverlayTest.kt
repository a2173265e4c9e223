/*
 * Renders the wallpaper promo overlay at its Dialog step inside LauncherFrame. Five action
 * callbacks are passed, and only the fifth records that it ran. The test then finds the clickable
 * node whose text is "See it" among the dialog's nodes, invokes its click, and expects the fifth
 * callback to have fired.
 */
package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.LauncherFrame
import com.k2.consolelauncher.core.domain.DirectLink
import com.k2.consolelauncher.feature.home.presentation.PromoStep
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoState
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J04, the home's Wallpaper Reactor promo: the last step's dialog opens the app's link from its confirm button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class WallpaperPromoOverlayTest {
    @Test
    fun dialogConfirmOpensTheLink() {
        // Called before the activity is built, as AchievementsWidgetTest does in @Before for tests
        // under ConsoleLauncherApplication.
        HomeStart.bindFirebaseSessions()
        var opened = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Only the last lambda sets opened, so a confirm button wired to any other action
            // leaves the assertion false.
            LauncherFrame { WallpaperPromoOverlay(WallpaperPromoState(step = PromoStep.Dialog), DirectLink, WallpaperPromoActions({}, {}, {}, {}, { opened = true })) }
        }
        settle(activity)
        // The node must both be clickable and carry the exact text "See it"; first() throws if no
        // such node exists.
        val confirm = dialogNodes().first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "See it" } == true
        }
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(opened)
    }
}
