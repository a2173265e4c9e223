/*
 * Drives the media editor end to end. The test starts the Koin graph, registers a fake installed
 * app as shortcut app_game, composes the app's nav host on the media route in a bare activity, and
 * clicks through the UI by searching the Compose semantics trees of every window. After each step,
 * waitFor reads the screen's texts until they reach the expected state. The steps run in order:
 * first no slot is set, then a local PNG returned as the document picker's result is stored, then
 * a reset removes it, then an image served by a loopback HTTP server and chosen through the web
 * view's context menu is stored. Frames are paused, so the looper clock that click and waitFor
 * advance decides when Compose draws.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.internal.view.menu.ContextMenuBuilder
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavHost
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.di.rememberAppEntryProvider
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * J20: the media editor, opened on its route (where the game menu's "change cover" leads), lists the
 * game's media slots with none set; a picture picked as a local file (the source dropdown's custom
 * image entry) is stored for the selected slot, which then shows as set, the options menu's reset
 * removes it again, and an image chosen in the Google source's web search is stored in turn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class ShortcutMediaPageTest {
    /**
     * Robolectric's application, shared by FileKit, Koin, the package manager shadow and the cache
     * directory.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stopping the global Koin context lets the next test call startKoin again.
        stopKoin()
    }

    @Test
    fun aLocalFileOrAWebImagePickedOnTheMediaPageIsStoredForTheSelectedSlot() {
        // With the Choreographer paused, frame callbacks run only as the looper clock advances,
        // and the idleFor calls in click and waitFor provide that advance.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            koin.get<SettingsRepository>().loadAll()
            // Registers an activity for the package, so the fake package manager reports
            // com.example.game as an installed app for the app entity.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.example.game", "com.example.game.Main"))
            koin.get<ShortcutIndexRepository>().addEntity(AppEntity("app_game", "com.example.game"))
        }
        // The navigator starts directly on the media route, without going through the game menu.
        val navigator = AppNavigator(SharedScreen.ShortcutMedia(ShortcutId.of("app_game")))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout { AppNavHost(navigator, rememberAppEntryProvider()) }
                }
            }
        }
        // before holds every text on the screen, flattened in tree order, as soon as "Cover" is
        // visible.
        val before = waitFor(activity) { "Cover" in it }
        // The game's media slots (the cover among them), none set yet.
        assertTrue(before.toString(), "Cover" in before && "Set" !in before)

        val picture = File(app.cacheDir, "cover.png")
        // The file is written into the app's own cache directory, so the app can read it back
        // through the file Uri returned below.
        picture.writeBytes(png())
        // The source dropdown ends with the entry that picks an image file from the device.
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "mediaSourceDropdown" }
        click { texts(it).contains("Custom image") }
        // Picking Custom image must start an activity for a result. Robolectric records that start
        // instead of launching anything, and receiveResult returns a file Uri as if a document had
        // been chosen.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The status text changing to "Set" is the sign that the picture was stored for the
        // selected slot.
        val after = waitFor(activity) { "Set" in it }
        assertTrue(after.toString(), "Set" in after)

        // The options menu's "Reset all images", confirmed, removes it again.
        click { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Media options") == true }
        // Matching the whole text list tells the menu entry apart from the confirmation, whose
        // clickable text is the same words followed by a question mark and is clicked next.
        click { texts(it) == listOf("Reset all images") }
        click { texts(it) == listOf("Reset all images?") }
        val reset = waitFor(activity) { "Set" !in it }
        // After the reset, no slot may show "Set", while "Cover" must still be listed, so the page
        // itself is still shown.
        assertTrue(reset.toString(), "Set" !in reset && "Cover" in reset)

        // The Google source opens the image search for the game in a web view; an image
        // long-pressed there and chosen in its menu is downloaded and stored for the selected slot.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Port 0 asks the OS for any free loopback port. The handler serves a fresh PNG with its
        // exact length, so the download receives a complete image.
        server.createContext("/cover.png") { exchange ->
            val body = png()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, body.size.toLong())
            // use closes the response body, which ends the exchange for the client.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The try/finally stops the server even when an assertion fails, so its port and thread do
        // not outlive the test.
        try {
            click { it.config.getOrNull(SemanticsProperties.TestTag) == "mediaSourceDropdown" }
            click { texts(it) == listOf("Google") }
            // Waits until the Google source has put a WebView into the hierarchy and asked it to
            // load a URL; ShadowWebView records that URL instead of fetching it.
            waitFor(activity) { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
            val webView = webView(activity.window.decorView)!!
            val searched = shadowOf(webView).lastLoadedUrl
            assertTrue(searched, searched.startsWith("https://www.google.com/search?tbm=isch&q="))

            // Points at the loopback server, using the port chosen when it was created.
            val imageUrl = "http://127.0.0.1:${server.address.port}/cover.png"
            // ShadowWebView cannot render a page or be long-pressed, so the hit-test result is set
            // as if an image at imageUrl had been pressed.
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, imageUrl))
            val menu = ContextMenuBuilder(activity)
            // createContextMenu fills the builder through the WebView's context-menu hooks, which
            // hold whatever items the app registered for the image hit.
            webView.createContextMenu(menu)
            // performIdentifierAction returns false when no item has id 0, so this assertion also
            // checks that such an item was offered, and then runs its action.
            assertTrue(menu.performIdentifierAction(0, 0))
            val fromWeb = waitFor(activity) { "Set" in it }
            assertTrue(fromWeb.toString(), "Set" in fromWeb)
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    /**
     * Produces real PNG bytes from an 8×8 ARGB bitmap at quality 100; the class's NATIVE graphics
     * mode lets Bitmap.compress write actual image data.
     */
    private fun png(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /**
     * Searches depth first for the first WebView under the view and returns null when there is
     * none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the first clickable node, in any window (menus and dialogs are windows of their own), that [match]es. */
    private fun click(match: (SemanticsNode) -> Boolean) {
        // Searches the semantics trees of all window roots, and first throws when nothing matches,
        // failing at that step. The 300 ms idle afterwards lets menus and dialogs open or close.
        val node = roots().flatMap(::nodes).first { it.config.getOrNull(SemanticsActions.OnClick) != null && match(it) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    private fun roots(): List<View> {
        // WindowManagerGlobal is not public API, so its singleton and root names are read by
        // reflection. Each name is then mapped back to that window's root view, which also covers
        // popups and dialogs outside the activity's decor view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    private fun waitFor(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // Each try advances the looper by 100 ms and reads the texts of the activity's decor view
        // only. texts keeps the last reading, which is returned for the caller's assertion
        // message.
        HomeStart.holdsWithin(step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = nodes(activity.window.decorView).flatMap(::texts)
            done(texts)
        }
        return texts
    }

    /**
     * Gathers the text of the node and then of its children, in order; the unmerged tree keeps a
     * row's label on child nodes.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            node.children.flatMap(::texts)

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) {
            // Lays out what changed since the last frame, as the Compose test rule does.
            view.measureAndLayoutForTest()
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        // Recurses into child views, so Compose hosts at any depth are found.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
