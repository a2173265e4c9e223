package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.model.ContentUri
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import java.time.Duration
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
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * J42, the Library page: opened through the settings route, it lists the stored game folder, and
 * its flatten-subfolders switch is stored in the library settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LibraryPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun libraryPageListsTheGameFolderAndStoresFlatten() {
        val koin = GlobalContext.get()
        val progress = koin.get<OnboardingProgressStore>()
        OnboardingSection.entries.forEach { progress.savePageState(it.key, OnboardingPageState.Completed) }
        progress.completedPages = koin.get<OnboardingPermissionEntries>().all.map { it.id }.toSet()
        progress.flowKind = OnboardingFlowKind.CatchUp
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowChoreographer.setPaused(true)
        val library = koin.get<LibrarySettingsGateway>()
        val folder = "content://com.android.externalstorage.documents/tree/primary%3ARetroGames"
        library.updateLibrary { it.copy(gameDirectoryUris = listOf(ContentUri.of(folder)), flattenRomSubfolders = false) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(activity.window.decorView)

        koin.get<AppState>().navigationRequests.tryEmit(SharedScreen.Settings(tab = "Library"))
        settle(activity.window.decorView)
        val texts = ScreenDump.texts(activity)
        println("Library texts: $texts")
        assertTrue(texts.toString(), "RetroGames" in texts)

        val flatten = app.getString(SettingsCatalog.Library.flattenSubfolders.title)
        var row: SemanticsNode? = nodes(activity.window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == flatten } == true }
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity.window.decorView)
        assertTrue(library.libraryFlow.value.flattenRomSubfolders)
    }

    private fun settle(decor: View) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeRoots(decor).forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
