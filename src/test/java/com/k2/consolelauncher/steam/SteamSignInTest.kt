package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.data.security.SecretCipher
import `in`.galtano.javasteam.steam.steamclient.LocalSteamNetwork
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J65: Steam sign-in with a stored refresh token. The token is kept encrypted; once the device is
 * online and in the foreground, SteamAccountService signs in through the JavaSteam SteamSession,
 * which connects and, on the connection callback, logs on with the stored credentials (against the
 * stand-in's local network). Signing out disconnects the session and deletes the stored token; a
 * token the network refuses is deleted too.
 */
class SteamSignInTest {

    private val cipher = object : SecretCipher {
        override fun encrypt(plain: ByteArray) = ByteArray(plain.size) { (plain[it].toInt() xor 0x5a).toByte() }
        override fun decrypt(data: ByteArray) = encrypt(data)
    }

    private val store = SteamCredentialsStore(Files.createTempDirectory("steam").resolve("credentials.bin").toFile(), cipher)

    private fun signIn(token: String, until: (SteamAccountService) -> Boolean): Triple<SteamAccountService, SteamSession, List<String>> {
        LocalSteamNetwork.addAccount("signin-player", LocalSteamNetwork.Account("refresh-token-123", emptyList()))
        store.save(SteamCredentials("signin-player", token))
        assertFalse(String(store.file.readBytes(), Charsets.ISO_8859_1).contains(token))
        val log = java.util.Collections.synchronizedList(mutableListOf<String>())
        val session = SteamSession(store, { log += it }, System::currentTimeMillis)
        val connectivity = object : SteamConnectivity {
            override val state = MutableStateFlow(true)
            override val online = MutableStateFlow(true)
        }
        val service = SteamAccountService(session, store, connectivity, CoroutineScope(Dispatchers.Default))
        val deadline = System.currentTimeMillis() + 60_000
        while (!until(service) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return Triple(service, session, log)
    }

    @Test
    fun storedTokenSignsInAndSignOutForgetsIt() {
        val (service, session, log) = signIn("refresh-token-123") { it.state.value == SteamState.LoggedIn }
        assertEquals(SteamState.LoggedIn, service.state.value)
        assertTrue(log.any { it.startsWith("connected after") } && log.contains("logging on"))

        service.signOut()
        assertEquals(SteamState.SignedOut, service.state.value)
        assertFalse(session.active)
        assertNull(store.load())
    }

    @Test
    fun refusedTokenSignsOut() {
        val (service, _, _) = signIn("stale-token") { it.state.value == SteamState.SignedOut }
        assertEquals(SteamState.SignedOut, service.state.value)
        assertNull(store.load())
    }
}
