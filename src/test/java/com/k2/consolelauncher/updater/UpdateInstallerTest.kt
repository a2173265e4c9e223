package com.k2.consolelauncher.updater

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.routeHost
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J56's check, download and install through the app's bound updater: GitHub's releases API and
 * downloads stand on 127.0.0.1 (the app's client sends the fixed hosts there). A second check
 * revalidates with the stored ETag; a download whose SHA-256 differs from the release's digest is
 * refused and the failure shown; the retry with the genuine APK (this package, a newer version, the
 * installed signer, as the package manager reads it) is committed to an install session, whose
 * status intent, with success added as the system adds it, makes UpdateInstallReceiver relaunch
 * the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class UpdateInstallerTest {

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private val genuine = "the v1.1.0 APK".toByteArray()
    @Volatile private var served = "a tampered APK".toByteArray()
    private val answers = mutableListOf<Int>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/repos/example-owner/console-launcher/releases") { exchange ->
            val url = "https://github.com/example-owner/console-launcher/releases/download/v1.1.0/ConsoleLauncher-v1.1.0.apk"
            val body = """[{"tag_name":"v1.1.0","body":"Notes","assets":[{"name":"ConsoleLauncher-v1.1.0.apk","size":${genuine.size},""" +
                """"digest":"sha256:${sha256(genuine)}","browser_download_url":"$url"}]}]"""
            val etag = "\"${sha256(body.toByteArray())}\""
            exchange.responseHeaders.add("ETag", etag)
            val status = if (exchange.requestHeaders.getFirst("If-None-Match") == etag) 304 else 200
            synchronized(answers) { answers += status }
            if (status == 304) exchange.sendResponseHeaders(304, -1).also { exchange.close() } else exchange.reply(200, body)
        }
        createContext("/example-owner/console-launcher/releases/download/") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            exchange.sendResponseHeaders(200, served.size.toLong())
            exchange.responseBody.use { it.write(served) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun theGenuineReleaseIsCommittedAndItsInstallRelaunchesTheLauncher() {
        HomeStart.bindFirebaseSessions()
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        val signer = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("ab12"))) }
        packages.getInternalMutablePackageInfo(app.packageName).apply { versionName = "v1.0.0"; longVersionCode = 10; signingInfo = signer }
        packages.setCanRequestPackageInstalls(true)
        val koin = GlobalContext.get()
        koin.get<HttpClient>().apply { routeHost("api.github.com", server); routeHost("github.com", server) }
        val updater = koin.get<UpdaterController>()

        updater.refresh()
        HomeStart.waitUntil("v1.1.0 offered") { updater.state.value.available?.tag == "v1.1.0" }
        updater.refresh()
        HomeStart.waitUntil("the second check done") { synchronized(answers) { answers.size } == 2 && !updater.state.value.checking }
        assertEquals(listOf(200, 304), answers)
        assertEquals("v1.1.0", updater.state.value.available?.tag)

        updater.promptUpdate()
        HomeStart.waitUntil("the tampered download refused") { updater.installFailure.value == UpdateFailure.DigestMismatch }

        served = genuine
        packages.setPackageArchiveInfo(File(app.cacheDir, "updates/ConsoleLauncher-v1.1.0.apk").path,
            PackageInfo().apply { packageName = app.packageName; longVersionCode = 11; signingInfo = signer })
        updater.popupFailureRetry()
        // Committed: the session reports to UpdateInstallReceiver with the updater's status intent
        // (Robolectric's installer answers at once, without a status); a device's installer adds
        // the outcome to that intent, here success, and the receiver relaunches the launcher.
        val status = { shadowOf(app).broadcastIntents.lastOrNull { it.action == "com.k2.consolelauncher.UPDATE_INSTALL_STATUS" } }
        HomeStart.waitUntil("the install session committed") { status() != null }
        app.sendBroadcast(Intent(status()!!).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        val relaunch = UpdateInstallReceiver.createLaunchIntent(app)
        HomeStart.waitUntil("the launcher relaunched") { shadowOf(app).nextStartedActivity?.filterEquals(relaunch) == true }
    }
}
