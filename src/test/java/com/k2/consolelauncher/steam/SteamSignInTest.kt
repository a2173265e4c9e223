package com.k2.consolelauncher.steam

import android.os.Looper
import com.k2.consolelauncher.core.data.security.SecretCipher
import `in`.galtano.javasteam.steam.steamclient.callbacks.ConnectedCallback
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J65: Steam sign-in with a stored refresh token. The token is kept encrypted; once the device is
 * online and in the foreground, SteamAccountService signs in through the JavaSteam SteamSession,
 * which connects and, on the connection callback, logs on with the stored credentials. Signing
 * out disconnects the session and deletes the stored token. (The JavaSteam client served here
 * never reaches Steam, so the connection callback is posted by the test.)
 */
@RunWith(RobolectricTestRunner::class)
class SteamSignInTest {

    private val cipher = object : SecretCipher {
        override fun encrypt(plain: ByteArray) = ByteArray(plain.size) { (plain[it].toInt() xor 0x5a).toByte() }
        override fun decrypt(data: ByteArray) = encrypt(data)
    }

    @Test
    fun storedTokenSignsInAndSignOutForgetsIt() {
        val store = SteamCredentialsStore(Files.createTempDirectory("steam").resolve("credentials.bin").toFile(), cipher)
        store.save(SteamCredentials("player1", "refresh-token-123"))
        assertFalse(String(store.file.readBytes(), Charsets.ISO_8859_1).contains("refresh-token-123"))

        val log = mutableListOf<String>()
        var now = 1_000L
        val session = SteamSession(store, { log += it }, { now })
        val online = MutableStateFlow(false)
        val connectivity = object : SteamConnectivity {
            override val state = MutableStateFlow(true)
            override val online = online
        }
        val service = SteamAccountService(session, store, connectivity, CoroutineScope(Dispatchers.Main))
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertEquals(SteamState.Offline, service.state.value)

        online.value = true
        idle()
        assertEquals(SteamState.Connecting, session.state.value)
        assertEquals(SteamState.Connecting, service.state.value)
        assertEquals(SteamCredentials("player1", "refresh-token-123"), session.credentials)

        now = 1_300L
        SteamConnectedHandler(session).accept(ConnectedCallback())
        idle()
        assertEquals(SteamState.LoggingOn, service.state.value)
        assertTrue(log.contains("connected after 300ms"))

        service.signOut()
        idle()
        assertEquals(SteamState.SignedOut, service.state.value)
        assertFalse(session.active)
        assertNull(store.load())
    }
}
