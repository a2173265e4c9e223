package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.HomeStart
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * J12: on a device with app widgets, MainActivity's widget host controller opens the picker over the
 * installed providers, the launcher's root shows it, and the provider picked is bound and placed on
 * Home, which closes the picker; the home tile then hosts the widget's view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class WidgetHostControllerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickedProviderIsBoundAndPlacedOnHome() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_APP_WIDGETS, true)
        // A returning user, as in AppStartTest, so the start goes to Startup.
        val activity = HomeStart.start().get()
        settle()
        val controller = activity.widgetHostController!!
        // The activity's own widget manager (an activity context of its own) lists one provider.
        val clock = ComponentName("z.clock", "z.clock.Big")
        val widgets = shadowOf(controller.appWidgetManager)
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = clock
            providerInfo = ActivityInfo().apply { packageName = clock.packageName; name = clock.className; nonLocalizedLabel = "Clock" }
            minWidth = 250
            minHeight = 110
        })
        widgets.setAllowedToBindAppWidgets(true)
        controller.openPicker()
        settle()
        // The app label falls back to the package name, the size to the dp estimate.
        val entry = controller.pickerEntries.value!!.single()
        assertEquals(listOf("Clock", "z.clock", "4×2"), listOf(entry.label, entry.appLabel, entry.size.toString()))

        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val row = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "widget_picker_row:" + clock.flattenToString() }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        assertNull(controller.pickerEntries.value)
        val placed = controller.repository.settings.homeFlow.value.homeWidgets.values.single()
        assertEquals(clock.flattenToString(), placed.provider)
        assertEquals("Clock", placed.label)

        // The home tile hosts the widget's view; a widget gone from the host shows a placeholder.
        val frame = FrameLayout(activity)
        controller.attachHostView(frame, placed)
        assertTrue(frame.getChildAt(0) is AppWidgetHostView)
        controller.attachHostView(frame, HomeWidget(placed.appWidgetId + 100, placed.provider, "Clock"))
        assertEquals("Clock unavailable", (frame.getChildAt(0) as TextView).text.toString())
        assertEquals(1, frame.childCount)
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
