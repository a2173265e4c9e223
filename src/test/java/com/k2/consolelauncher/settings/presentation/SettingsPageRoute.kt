package com.k2.consolelauncher.settings.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/** Starts the launcher past onboarding, opens settings and chooses [page] in the page list. */
internal fun openSettingsPage(page: String): Activity {
    val koin = GlobalContext.get()
    val progress = koin.get<OnboardingProgressStore>()
    OnboardingSection.entries.forEach { progress.savePageState(it.key, OnboardingPageState.Completed) }
    progress.completedPages = koin.get<OnboardingPermissionEntries>().all.map { it.id }.toSet()
    progress.flowKind = OnboardingFlowKind.CatchUp
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    System.setProperty("robolectric.createActivityContexts", "true")
    ShadowChoreographer.setPaused(true)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle(activity)
    koin.get<AppState>().navigationRequests.tryEmit(SharedScreen.Settings())
    settle(activity)
    click(activity, tag = "settings-rail-$page")
    return activity
}

/** Clicks the node tagged [tag] (unmerged tree) or the clickable row showing [text] (merged tree). */
internal fun click(activity: Activity, tag: String? = null, text: String? = null) {
    nodes(activity.window.decorView, merged = text != null).first {
        if (tag != null) it.config.getOrNull(SemanticsProperties.TestTag) == tag
        else it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
    }.config[SemanticsActions.OnClick].action!!.invoke()
    settle(activity)
}

/** Whether a node tagged [tag] is on the screen. */
internal fun hasTag(activity: Activity, tag: String): Boolean =
    nodes(activity.window.decorView, merged = false).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

internal fun settle(activity: Activity, times: Int = 40) {
    repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
    }
}

private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

private fun nodes(view: View, merged: Boolean): List<SemanticsNode> = composeRoots(view).flatMap {
    all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
}

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
