package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import com.k2.consolelauncher.settings.presentation.pages.LibraryPane
import com.k2.consolelauncher.settings.presentation.pages.LibraryPaneContent
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * J42, the Library page: opened through the settings route, it lists the stored game folder, its
 * flatten-subfolders switch is stored in the library settings; the advanced pane stores its M3U switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LibraryPageTest {
    private val app = RuntimeEnvironment.getApplication()

    // The Application starts Koin for each test.
    @After
    fun tearDown() = stopKoin()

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

        click(activity.window.decorView, app.getString(SettingsCatalog.Library.flattenSubfolders.title))
        assertTrue(library.libraryFlow.value.flattenRomSubfolders)
    }

    /** The advanced pane (the router's Library pane) stores its M3U switch in the library settings. */
    @Test
    fun advancedPaneStoresAutoLaunchM3u() {
        val library = GlobalContext.get().get<LibrarySettingsGateway>()
        library.updateLibrary { it.copy(autoLaunchM3U = true) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ConsoleLauncherTheme(false, false) { LibraryPaneContent(LibraryPane.Advanced) } }
        settle(activity.window.decorView)

        click(activity.window.decorView, app.getString(SettingsCatalog.Library.autoLaunchM3u.title))
        assertFalse(library.libraryFlow.value.autoLaunchM3U)
    }

    private fun click(decor: View, text: String) {
        var row: SemanticsNode? = nodes(decor).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(decor)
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
