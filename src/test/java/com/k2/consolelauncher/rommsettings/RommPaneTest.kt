package com.k2.consolelauncher.rommsettings

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsContribution
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.settings.presentation.type
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J74, RomM sign-in through the settings pane: the Accounts page's RomM rows (hidden in this
 * release) give the pane; the typed plain-http address asks first, the server check of a RomM
 * server on 127.0.0.1 (without the device flow) leads on to the password step, and a wrong
 * password is refused there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RommPaneTest {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/romm/api/heartbeat") {
            respond(it, 200, """{"SYSTEM":{"VERSION":"5.0.2"},"OIDC":{"ENABLED":false},"FRONTEND":{"DISABLE_USERPASS_LOGIN":false}}""")
        }
        createContext("/romm/api/token") {
            val form = it.requestBody.readBytes().decodeToString().split('&')
                .associate { p -> URLDecoder.decode(p.substringBefore('='), "UTF-8") to URLDecoder.decode(p.substringAfter('='), "UTF-8") }
            if (form["username"] == "alice" && form["password"] == "correct horse") respond(it, 200, """{"access_token":"s1","token_type":"bearer"}""")
            else respond(it, 401, """{"detail":"Invalid username or password"}""")
        }
        start()
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @After
    fun stop() = server.stop(0)

    private fun waitForText(activity: Activity, text: String) {
        var frames = 0
        while (text !in ScreenDump.texts(activity) && frames++ < 150) { Thread.sleep(20); settle(activity, 2) }
        assertTrue(ScreenDump.texts(activity).toString(), text in ScreenDump.texts(activity))
    }

    @Test
    fun paneChecksTheServerAndRefusesAWrongPassword() {
        val rows = GlobalContext.get().get<SettingsRowsContribution>(named("settings.romm"))
        assertFalse(rows.visibleIn(ReleaseFeatures.NONE))
        assertTrue(rows.visibleIn(ReleaseFeatures.FULL))
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout { Column(Modifier.verticalScroll(rememberScrollState())) { rows.panes.getValue(RommSettings.accounts.key)() } }
                }
            }
        }
        settle(activity)
        click(activity, text = activity.getString(2131888178))
        type(activity, "romm-url", "http://127.0.0.1:${server.address.port}/romm")
        click(activity, text = activity.getString(2131888180))
        waitForText(activity, activity.getString(2131888169))
        click(activity, text = activity.getString(2131888168))

        // No device-flow endpoints here: the flow ends, and the password route stays open.
        waitForText(activity, activity.getString(2131888240))
        click(activity, text = activity.getString(2131888240))
        type(activity, "romm-username", "alice")
        type(activity, "romm-password", "tr0ub4dor")
        click(activity, text = activity.getString(2131888266))
        waitForText(activity, activity.getString(2131888241))
    }
}
