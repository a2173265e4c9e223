/*
 * Composes WidgetPickerDialog with three provider entries from two apps, inside the launcher's
 * feedback providers and theme. The dialog's window is taken from Robolectric's latest-dialog
 * shadow, because a dialog draws in its own window rather than in the activity's view tree. Texts
 * are read from its semantics tree in tree order to check grouping and sorting. A row found by its
 * provider-based test tag is then clicked to check that onSelectEntry receives that provider.
 * tearDown stops the Koin context the test started.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry
import com.k2.consolelauncher.shortcuts.presentation.WidgetSize
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J12, widget picker: the dialog lists the providers grouped under their app, apps and widgets in
 * label order, and adding a row hands its provider on.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetPickerDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listsProvidersByAppAndHandsOnThePickedOne() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // The third argument is the label the dialog groups under, as the expected "Zeta" and
        // "Alpha" headers show; this entry also has a 4 by 2 size.
        val clock = WidgetPickerEntry(ComponentName("z.clock", "z.clock.Big"), "Clock", "Zeta", size = WidgetSize(4, 2))
        val notes = WidgetPickerEntry(ComponentName("a.notes", "a.notes.List"), "Notes list", "Alpha")
        val memo = WidgetPickerEntry(ComponentName("a.notes", "a.notes.Memo"), "Memo", "Alpha")
        // Holds the provider passed to onSelectEntry and stays null until a row is clicked.
        var picked: ComponentName? = null

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // As in the launcher's root: the theme and the sound and vibration feedback.
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    WidgetPickerDialog(listOf(clock, notes, memo), onSelectEntry = { picked = it }, onDismiss = {})
                }
            }
        }
        // Idle so the dialog is composed and shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog's decor view is the root that holds the picker's Compose content.
        val root = ShadowDialog.getLatestDialog().window!!.decorView

        // joinToString merges each node's text list into one string, and filtering to the five
        // known labels drops every other text.
        val texts = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        val listed = texts.filter { it in setOf("Alpha", "Zeta", "Memo", "Notes list", "Clock") }
        // Alpha comes before Zeta. Under Alpha, Memo precedes Notes list by label, and Zeta's only
        // widget, Clock, comes last.
        assertEquals(listOf("Alpha", "Memo", "Notes list", "Zeta", "Clock"), listed)

        // The tag is "widget_picker_row:" plus the full flattened component name, here
        // "widget_picker_row:z.clock/z.clock.Big".
        val row = nodes(root).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == "widget_picker_row:" + clock.provider.flattenToString()
        }
        // The row's OnClick action is invoked directly, and the idle that follows lets the
        // selection callback run.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(clock.provider, picked)
    }

    /**
     * Gathers unmerged semantics nodes depth-first from each Compose root, recursing through child
     * views so nested content is included.
     */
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
