package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J09, folder browser: on the real application and its Koin graph, the folder route's screen
 * opens a folder holding two games and lists their titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FolderScreenTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun folderListsItsGames() {
        seedGamesFolder()

        val activity = openFolderScreen(AppNavigator(SharedScreen.Folder(ShortcutId.of("folder_games")))) { "Star Racer" in ScreenDump.texts(it) }

        val texts = ScreenDump.texts(activity)
        println("Folder texts: $texts")
        assertTrue(texts.toString(), "My Games" in texts)
        assertTrue(texts.toString(), "Chrono Quest" in texts)
        assertTrue(texts.toString(), "Star Racer" in texts)
    }
}

/** Puts a user folder "folder_games" ("My Games") holding Chrono Quest and Star Racer into the real index. */
internal fun seedGamesFolder() {
    val index = GlobalContext.get().get<ShortcutIndexRepository>()
    runBlocking {
        for ((id, title) in listOf("com.example.quest" to "Chrono Quest", "com.example.racer" to "Star Racer")) {
            index.addEntity(AppEntity(id, id))
            index.metadataStore.saveMetadata(id) { AppMetadata(commonMetadata = CommonMetadata(titleOverride = title)) }
        }
        index.addEntity(FolderEntity("folder_games"))
        index.metadataStore.saveMetadata("folder_games") {
            FolderMetadata(CommonMetadata(titleOverride = "My Games"), listOf(ShortcutId.of("com.example.quest"), ShortcutId.of("com.example.racer")))
        }
    }
}

/** Shows the folder route on top of [navigator] and lets frames run until [settled]. */
internal fun openFolderScreen(navigator: AppNavigator, settled: (ComponentActivity) -> Boolean): ComponentActivity {
    ShadowChoreographer.setPaused(true)
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val route = navigator.current as SharedScreen.Folder
    activity.setContent {
        CompositionLocalProvider(LocalAppNavigator provides navigator, *feedbackProviders()) {
            ConsoleLauncherTheme(false, false) {
                FolderScreen(route.folderId.value)
            }
        }
    }
    // The folder's list is built off the main thread: let frames run until it settles.
    // Compose lays out when the window draws, which the host does not do by itself.
    val decor = activity.window.decorView
    val frame = {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeRoots(decor).forEach { it.measureAndLayoutForTest() }
    }
    frame()
    HomeStart.waitUntil("the folder screen settled", step = { Thread.sleep(50); frame() }) { settled(activity) }
    return activity
}

private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
