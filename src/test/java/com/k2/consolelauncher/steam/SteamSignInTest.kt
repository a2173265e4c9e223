package com.k2.consolelauncher.steam

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.TestKeyStore
import `in`.galtano.javasteam.steam.steamclient.LocalSteamNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J65: Steam sign-in with a stored refresh token, through the app's graph. The token is kept
 * encrypted by the graph's credentials store; once the app is in front and online, the graph's
 * SteamAccountService signs the JavaSteam session in (against the stand-in's local network).
 * Signing out deletes the token; a token the network refuses is deleted too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamSignInTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun stopGraph() = stopKoin()

    @Test
    fun storedTokenSignsInAndSignOutForgetsIt() {
        LocalSteamNetwork.addAccount("signin-player", LocalSteamNetwork.Account("refresh-token-123", emptyList()))
        val service = signInWithStoredToken("signin-player", "refresh-token-123", SteamState.LoggedIn)

        service.signOut()
        assertEquals(SteamState.SignedOut, service.state.value)
        assertNull(GlobalContext.get().get<SteamCredentialsStore>().load())
    }

    @Test
    fun refusedTokenSignsOut() {
        signInWithStoredToken("signin-player", "stale-token", SteamState.SignedOut)
        assertNull(GlobalContext.get().get<SteamCredentialsStore>().load())
    }
}

/**
 * Stores [token] through the graph's credentials store, puts the app in front (an activity started)
 * on a network with internet and waits until the graph's account service reaches [until].
 */
internal fun signInWithStoredToken(accountName: String, token: String, until: SteamState): SteamAccountService {
    TestKeyStore.install()
    val koin = GlobalContext.get()
    koin.get<SteamCredentialsStore>().save(SteamCredentials(accountName, token))
    // Robolectric's networks carry no internet capability (a device's connected default network does).
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
    // Robolectric creates no manifest provider, so androidx.startup's InitializationProvider, which starts
    // ProcessLifecycleOwner (the app's foreground state), is created here as the system would.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    Robolectric.buildActivity(ComponentActivity::class.java).setup()
    val service = koin.get<SteamAccountService>()
    val connectivity = koin.get<SteamConnectivity>()
    val reached = HomeStart.holdsWithin(seconds = 60) { service.state.value == until }
    assertTrue("Steam ${service.state.value}, not $until (online ${connectivity.online.value}, in front ${connectivity.state.value})", reached)
    return service
}
