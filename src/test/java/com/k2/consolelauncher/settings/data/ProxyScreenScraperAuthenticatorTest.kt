/*
 * Drives the settings page's ScreenScraper sign-in dialog through Compose semantics, against a
 * loopback server that mimics the proxy's ssuserInfos.php. ProxyScreenScraperAuthenticator is
 * rebound in Koin with an OkHttp engine whose interceptor rewrites each request's scheme, host and
 * port to the server. The test goes from Accounts to the ScreenScraper pane and opens the dialog.
 * It fills the fields through their SetText actions and clicks Sign In, polling the UI between
 * steps. A direct authenticate call at the end checks that an account at its daily limit maps to
 * ServiceBusy.
 */
package com.k2.consolelauncher.settings.data

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore
import com.k2.consolelauncher.core.domain.SignInCheck
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInController
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.settle
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J70, ScreenScraper sign-in: settings -> Accounts -> the ScreenScraper row opens the sign-in
 * dialog, whose check asks the API proxy's ScreenScraper endpoint for the user's account. The proxy
 * is a small server on 127.0.0.1 that holds the accounts and their daily quota. The proxy address is
 * fixed and each check builds its own client, so the graph's authenticator is rebound with only an
 * engine that sends the proxy host here. A wrong password shows the dialog's error and stores
 * nothing; the right one is stored; an exhausted quota reads as busy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ProxyScreenScraperAuthenticatorTest {

    /**
     * Both accounts share a password; they differ only in requests used today.
     */
    private val passwords = mapOf("player" to "letmein", "busy" to "letmein")
    /**
     * busy sits at 20,000, equal to the limit, so the >= check below answers 430.
     */
    private val requestsToday = mapOf("player" to 3, "busy" to 20_000)
    private val maxRequestsPerDay = 20_000
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/functions/v1/api-proxy/screenscraper/ssuserInfos.php", ::userInfo)
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun userInfo(exchange: HttpExchange) {
        // Splits on & and then on the first =, so a value may itself contain = before being
        // URL-decoded.
        val query = exchange.requestURI.rawQuery.split('&').associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val user = query["ssid"]
        val (status, body) = when {
            // Needs the fixed PROXY_DEV_ID, a present ssid and the matching password. Anything
            // else gets a 403 with the service's login error text.
            query["devid"] != "PROXY_DEV_ID" || user == null || passwords[user] != query["sspassword"] ->
                403 to "Erreur de login : Vérifier vos identifiants développeur !"
            // The quota check runs only after the login check passes, so a wrong password never
            // reads as busy. getValue cannot miss here because both maps hold the same users.
            requestsToday.getValue(user) >= maxRequestsPerDay -> 430 to "Votre quota de scrape est dépassé pour aujourd'hui !"
            else -> 200 to """{"header":{"APIversion":"2","dateTime":"2026-12-15 01:00:00","commandRequested":"ssuserInfos",""" +
                """"success":"true"},"response":{"ssuser":{"id":"$user","niveau":"1","maxthreads":"1","maxdownloadspeed":"128",""" +
                """"requeststoday":"${requestsToday[user]}","maxrequestsperday":"$maxRequestsPerDay"}}}"""
        }
        exchange.reply(status, body)
    }

    @Test
    fun signInDialogStoresAValidAccountAndRefusesAWrongPassword() {
        val koin = GlobalContext.get()
        val port = server.address.port
        koin.loadModules(listOf(module {
            single<ScreenScraperAuthenticator> {
                // The lambda supplies the engine. Its interceptor keeps each request's path and
                // query but points the scheme, host and port at the loopback server.
                ProxyScreenScraperAuthenticator(get()) {
                    OkHttp.create {
                        addInterceptor { chain ->
                            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
                            chain.proceed(chain.request().newBuilder().url(url).build())
                        }
                    }
                }
            }
        }), allowOverride = true)
        val activity = openSettingsPage("Accounts")
        // The page's ScreenScraper row opens its pane; the pane's own account row opens the dialog.
        val title = activity.getString(R.string.settings_accounts_title_screenscraper)
        fun until(condition: () -> Boolean) {
            // Polls for up to 60 seconds, sleeping 20 ms and settling the activity between checks.
            // A timeout returns quietly, so the assertions that follow decide the result.
            val deadline = System.currentTimeMillis() + 60_000
            while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(20); settle(activity, 1) }
        }
        // True when any semantics node shows exactly this text.
        fun shows(text: String) = nodes(activity).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        until { shows(title) }
        click(activity, text = title)
        val header = activity.getString(R.string.settings_accounts_header_screenscraper)
        until { shows(header) }
        click(activity, text = title)
        // The dialog counts as open once the unmerged dialog nodes include an editable text field.
        until { dialogNodes(merged = false).any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        fun signInButton() = dialogNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Sign In" } == true }
        fun signIn(username: String, password: String) {
            // Unmerged nodes expose each field separately; the first is taken as the username and
            // the second as the password.
            val fields = dialogNodes(merged = false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString(username))
            fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString(password))
            // Sign In stays disabled until the fields are accepted, so the loop waits for it to
            // enable before clicking.
            until { SemanticsProperties.Disabled !in signInButton().config }
            signInButton().config[SemanticsActions.OnClick].action!!()
        }
        val store = koin.get<ScreenScraperCredentialStore>()
        val error = activity.getString(R.string.prompt_invalid_credentials)
        fun dialogTexts() = dialogNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        signIn("player", "guess")
        until { error in dialogTexts() }
        assertTrue(dialogTexts().toString(), error in dialogTexts())
        // A refused sign-in leaves the store without a username.
        assertEquals(null, store.loadCredentials().username)

        signIn("player", "letmein")
        // The credentials are stored only after the check returns, so the loop polls the store
        // rather than the UI.
        until { store.loadCredentials().username == "player" }
        assertEquals("player" to "letmein", store.loadCredentials().let { it.username to it.password })

        // Calls the controller's authenticator directly, without the dialog. The server's 430
        // quota reply is expected to map to ServiceBusy.
        val busy = runBlocking { koin.get<ScreenScraperSignInController>().authenticator.authenticate("busy", "letmein") }
        assertEquals(SignInCheck.ServiceBusy, busy)
    }
}
