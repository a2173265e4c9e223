package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.data.install.SessionFile
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J56's download and checks: the updater downloads a release's APK from a local release host and
 * commits it only when its SHA-256, package, version and signers match the installed app.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallerTest {

    @Test
    fun commitsOnlyAnApkThatPassesEveryCheck() = runBlocking {
        val apkBytes = "an update's APK".toByteArray()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/example-owner/console-launcher/releases/download/") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            exchange.sendResponseHeaders(200, apkBytes.size.toLong())
            exchange.responseBody.use { it.write(apkBytes) }
        }
        server.start()
        val client = HttpClient(CIO)
        var inspected = ApkInfo("com.k2.consolelauncher", versionCode = 20, signers = setOf("ab12"))
        val committed = mutableListOf<List<String>>()
        val installer = UpdateInstaller(
            stagingDir = File(RuntimeEnvironment.getApplication().cacheDir, "updates"),
            client = client,
            verifier = UpdateVerifier("com.k2.consolelauncher", 10, setOf("ab12")) { inspected },
            committer = object : SessionCommitter {
                override fun commit(files: List<SessionFile>, requireUserAction: Boolean, kind: SessionKind): Int {
                    committed += files.map { it.name }
                    return 1
                }
            },
        )
        val sha = MessageDigest.getInstance("SHA-256").digest(apkBytes).joinToString("") { "%02x".format(it) }
        fun release(sha256: String?) = UpdateRelease(
            ReleaseVersion.parse("v2.1.0")!!, "v2.1.0", null,
            "http://127.0.0.1:${server.address.port}/example-owner/console-launcher/releases/download/v2.1.0/ConsoleLauncher-v2.1.0.apk",
            "ConsoleLauncher-v2.1.0.apk", sha256, apkBytes.size.toLong(),
        )
        try {
            assertEquals(InstallOutcome.Refused(Refusal.DigestMismatch), installer.install(release("00".repeat(32)), false))
            inspected = inspected.copy(signers = setOf("cd34"))
            assertEquals(InstallOutcome.Refused(Refusal.WrongSignature), installer.install(release(sha), false))
            inspected = inspected.copy(signers = setOf("ab12"))
            assertEquals(InstallOutcome.Started, installer.install(release(sha.uppercase()), false))
            assertEquals(listOf(listOf("base.apk")), committed)
        } finally {
            client.close()
            server.stop(0)
        }
    }
}
