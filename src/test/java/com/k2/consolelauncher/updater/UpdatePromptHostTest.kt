package com.k2.consolelauncher.updater

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.routeHost
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.waitFor
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J56, the self-updater from the start: a beta build (v1.0.0-beta.1) whose Welcome was shown checks
 * the release feed when home opens (GitHub's releases API stands on 127.0.0.1: the feed's fixed
 * host is routed there). Of the releases, the newer alpha is not for the beta channel and the
 * release whose APK lies outside the repository's downloads is dropped, so the prompt offers
 * v1.0.0-beta.3; "Skip this version" stores its tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class UpdatePromptHostTest {

    private val origin = "https://github.com/example-owner/console-launcher/releases/download"
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/repos/example-owner/console-launcher/releases") { exchange ->
            fun release(tag: String, url: String = "$origin/$tag/ConsoleLauncher-$tag.apk") =
                """{"tag_name":"$tag","body":"Notes","assets":[{"name":"ConsoleLauncher-$tag.apk","size":1,"browser_download_url":"$url"}]}"""
            exchange.reply(200, listOf(release("v1.1.0-alpha.1"), release("v1.2.0", "https://example.com/ConsoleLauncher-v1.2.0.apk"),
                release("v1.0.0-beta.3"), release("v0.9.0")).joinToString(",", "[", "]"))
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun homeOffersTheNewestEligibleReleaseAndSkipStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "v1.0.0-beta.1"
        val koin = GlobalContext.get()
        koin.get<SettingsRepository>().saveSettings { it.copy(currentWelcomeShown = koin.get<AppBuildInfo>().versionCode) }
        koin.get<HttpClient>().routeHost("api.github.com", server)

        val activity = HomeStart.toHome().get()
        fun texts() = dialogNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        waitFor(activity, "the update prompt") { "Version v1.0.0-beta.3 is ready to install." in texts() }
        dialogNodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Skip this version" } == true }
            .config[SemanticsActions.OnClick].action!!()
        waitFor(activity, "the skipped tag stored") { koin.get<UpdaterPrefs>().lastNotifiedVersion == "v1.0.0-beta.3" }
    }
}
