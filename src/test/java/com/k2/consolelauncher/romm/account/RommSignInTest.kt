package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.core.data.security.SecretCipher
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.UUID
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J74: signs in to a small RomM server on 127.0.0.1 through the URL a user types, with
 * [RommAccountRepository] wired as the app wires it. The server holds one user, answers the
 * password grant with a session token only for the right password, lets that session create a
 * client token, and tells `/api/users/me` who a bearer token belongs to.
 */
@RunWith(RobolectricTestRunner::class)
class RommSignInTest {

    private val passwords = mapOf("alice" to "correct horse")
    private val sessionTokens = mutableMapOf<String, String>()
    private val clientTokens = mutableMapOf<String, String>()
    private var nextTokenId = 1

    private lateinit var server: HttpServer
    private lateinit var dir: File
    private lateinit var account: RommAccountRepository

    /** Stands in for the Android keystore cipher: reversible, and not the identity. */
    private object FlipCipher : SecretCipher {
        override fun encrypt(plain: ByteArray) = ByteArray(plain.size) { (plain[it].toInt() xor 0x5a).toByte() }
        override fun decrypt(data: ByteArray) = encrypt(data)
    }

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/romm/api/heartbeat", ::heartbeat)
        server.createContext("/romm/api/token", ::token)
        server.createContext("/romm/api/client-tokens", ::clientToken)
        server.createContext("/romm/api/users/me", ::me)
        server.start()
        dir = Files.createTempDirectory("romm-signin").toFile()
        account = RommAccountRepository(
            serverStore = RommServerStore(File(dir, "romm/server.json")),
            credentialsStore = RommCredentialsStore(File(dir, "romm/credentials.bin"), FlipCipher),
            apiFactory = CioRommApiFactory(),
            deviceName = { "Test handheld" },
            clientVersion = "1.0",
        )
    }

    @After
    fun stop() {
        server.stop(0)
        dir.deleteRecursively()
    }

    private fun typedUrl() = RommServerUrl.parseOrNull("  http://127.0.0.1:${server.address.port}/romm/  ")!!

    @Test
    fun `password sign-in connects and stores the client token`() = runBlocking<Unit> {
        val url = typedUrl()
        val check = account.connect(url, null)
        assertIs<ServerCheck.Ready>(check)
        assertEquals("5.0.2", check.version.toString())

        assertEquals(SignInOutcome.SignedIn, account.signInWithCredentials(url, null, null, "alice", "correct horse"))
        val state = assertIs<RommAccountState.Connected>(account.state.value)
        assertEquals("alice", state.username)
        assertEquals("5.0.2", state.version)

        // A fresh repository over the same files finds the stored sign-in and verifies it.
        val stored = RommCredentialsStore(File(dir, "romm/credentials.bin"), FlipCipher).load()
        assertNotNull(stored)
        assertEquals("alice", clientTokens[stored.token])
        account.refresh()
        assertIs<RommAccountState.Connected>(account.state.value)
    }

    @Test
    fun `a wrong password is refused and nothing is stored`() = runBlocking<Unit> {
        val url = typedUrl()
        assertEquals(SignInOutcome.WrongPassword, account.signInWithCredentials(url, null, null, "alice", "tr0ub4dor"))
        assertEquals(RommAccountState.NotConnected, account.state.value)
        assertNull(RommCredentialsStore(File(dir, "romm/credentials.bin"), FlipCipher).load())
        assertNull(account.getServerRecord())
    }

    private fun heartbeat(exchange: HttpExchange) {
        val body = buildJsonObject {
            putJsonObject("SYSTEM") { put("VERSION", "5.0.2") }
            putJsonObject("OIDC") { put("ENABLED", false) }
            putJsonObject("FRONTEND") { put("DISABLE_USERPASS_LOGIN", false) }
        }
        respond(exchange, 200, body.toString())
    }

    private fun token(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().decodeToString().split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val user = form["username"]
        if (exchange.requestMethod != "POST" || form["grant_type"] != "password" || user == null ||
            passwords[user] != form["password"]
        ) {
            return respond(exchange, 401, """{"detail":"Invalid username or password"}""")
        }
        val session = UUID.randomUUID().toString()
        sessionTokens[session] = user
        respond(exchange, 200, buildJsonObject {
            put("access_token", session)
            put("token_type", "bearer")
        }.toString())
    }

    private fun clientToken(exchange: HttpExchange) {
        val user = sessionTokens[bearer(exchange)]
            ?: return respond(exchange, 401, """{"detail":"Not authenticated"}""")
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val raw = "rmm_" + UUID.randomUUID()
        clientTokens[raw] = user
        respond(exchange, 200, buildJsonObject {
            put("id", nextTokenId++)
            put("name", request["name"]!!.jsonPrimitive.content)
            put("scopes", request["scopes"]!!)
            put("raw_token", raw)
        }.toString())
    }

    private fun me(exchange: HttpExchange) {
        val user = clientTokens[bearer(exchange)]
            ?: return respond(exchange, 401, """{"detail":"Not authenticated"}""")
        respond(exchange, 200, buildJsonObject {
            put("id", 1)
            put("username", user)
            put("role", "admin")
            putJsonArray("oauth_scopes") {}
        }.toString())
    }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
