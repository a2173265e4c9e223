package com.k2.consolelauncher.settings.presentation

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** Starts the launcher past onboarding, opens settings and chooses [page] in the page list. */
internal fun openSettingsPage(page: String): Activity {
    val activity = openSettings()
    click(activity, tag = "settings-rail-$page")
    return activity
}

/** Starts the launcher past onboarding and opens settings on its first page. */
internal fun openSettings(): Activity {
    val activity = HomeStart.start().get()
    // Startup hands over to the main screen by replacing the top of the stack, which may by then be
    // a screen asked for during startup: ask once the main screen is loaded, as a user does.
    val appState = GlobalContext.get().get<AppState>()
    waitFor(activity, "the main screen loaded") { appState.mainScreenLoaded.value }
    settle(activity)
    appState.navigationRequests.tryEmit(SharedScreen.Settings())
    settle(activity)
    // The home's focused tile left with the home. A device's first D-pad press then gives the window
    // its default focus (ViewRootImpl), which Robolectric's key dispatch lacks: give it here.
    activity.window.decorView.restoreDefaultFocus()
    settle(activity)
    return activity
}

/** In open settings, searches [title] (X opens search; a typed letter arms the gamepad text entry) and picks the result [key]. */
internal fun openBySearch(activity: Activity, title: String, key: String) {
    for (code in listOf(KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_B)) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle(activity)
    }
    type(activity, "settings-search-field", title)
    click(activity, tag = "settings-result-$key")
}

/** Clicks the node tagged [tag] (unmerged tree) or the clickable row showing [text] (merged tree), once it shows. */
internal fun click(activity: Activity, tag: String? = null, text: String? = null) {
    val node = {
        nodes(activity.window.decorView, merged = text != null).firstOrNull {
            if (tag != null) it.config.getOrNull(SemanticsProperties.TestTag) == tag
            else it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
        }
    }
    waitFor(activity, "a node to click, tagged $tag or showing $text") { node() != null }
    node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    settle(activity)
}

/** Types [text] into the text field tagged [tag] (the tagged node or the field inside it). */
internal fun type(activity: Activity, tag: String, text: String) {
    val find = { nodes(activity.window.decorView, merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    waitFor(activity, "a text field tagged $tag") { find() != null }
    val tagged = find()!!
    all(tagged).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle(activity)
}

/** Sets the slider labelled [label] to [value], as an accessibility service does. */
internal fun slide(activity: Activity, label: String, value: Float) {
    val slider = { nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true && it.config.getOrNull(SemanticsActions.SetProgress) != null } }
    waitFor(activity, "a slider labelled $label") { slider() != null }
    slider()!!.config[SemanticsActions.SetProgress].action!!(value)
    settle(activity)
}

/** The semantics nodes of [activity]'s window: the unmerged tree, or the merged one when [merged]. */
internal fun nodes(activity: Activity, merged: Boolean = false): List<SemanticsNode> = nodes(activity.window.decorView, merged)

/** The merged semantics nodes of every window (menus and sheets are windows of their own). */
internal fun windowNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
    return names.flatMap { nodes(global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View, merged = true) }
}

/** The semantics nodes of the latest dialog's window (dialogs and sheets are windows of their own); none without one. */
internal fun dialogNodes(merged: Boolean = true): List<SemanticsNode> =
    ShadowDialog.getLatestDialog()?.window?.decorView?.let { nodes(it, merged) } ?: emptyList()

internal fun settle(activity: Activity, times: Int = 40) {
    repeat(times) { HomeStart.frame(activity) }
}

/** Runs frames, with real time between them for other threads, until [done]; fails naming [what] after a generous wait. */
internal fun waitFor(activity: Activity, what: String, done: () -> Boolean) =
    HomeStart.waitUntil(what, step = { Thread.sleep(20); HomeStart.frame(activity) }, done = done)

private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

private fun nodes(view: View, merged: Boolean): List<SemanticsNode> = composeRoots(view).flatMap {
    all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
}

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
