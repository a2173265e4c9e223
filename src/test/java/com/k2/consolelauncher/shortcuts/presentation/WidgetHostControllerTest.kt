package com.k2.consolelauncher.shortcuts.presentation

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerHost
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J12: the controller opens the picker over the installed providers, the picker host shows it, and
 * the provider picked is bound and placed on Home, which closes the picker.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetHostControllerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pickedProviderIsBoundAndPlacedOnHome() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val clock = ComponentName("z.clock", "z.clock.Big")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = clock
            providerInfo = ActivityInfo().apply { packageName = clock.packageName; name = clock.className; nonLocalizedLabel = "Clock" }
            minWidth = 250
            minHeight = 110
        })
        widgets.setAllowedToBindAppWidgets(true)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val repository = koin.get<HomeShortcutsRepository>()
        val controller = WidgetHostController(activity, repository)
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) { WidgetPickerHost(controller) }
        }
        controller.openPicker()
        shadowOf(Looper.getMainLooper()).idle()
        // The app label falls back to the package name, the size to the dp estimate.
        val entry = controller.pickerEntries.value!!.single()
        assertEquals(listOf("Clock", "z.clock", "4×2"), listOf(entry.label, entry.appLabel, entry.size.toString()))

        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val row = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "widget_picker_row:" + clock.flattenToString() }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.pickerEntries.value)
        val placed = repository.settings.homeFlow.value.homeWidgets.values.single()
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
