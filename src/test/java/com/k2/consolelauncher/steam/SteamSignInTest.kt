package com.k2.consolelauncher.steam

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.TestKeyStore
import com.k2.consolelauncher.steam.presentation.SteamPageSignIn
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import `in`.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork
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
 * J65: Steam sign-in through the app's graph. The sign-in page's QR code, once the phone approves
 * it, and its password form with the Steam Guard e-mail code end with the account's refresh token
 * stored (encrypted by the graph's credentials store); with a stored token, once the app is in front
 * and online, the graph's SteamAccountService signs the JavaSteam session in (against the stand-in's
 * local network). Signing out deletes the token; a token the network refuses is deleted too.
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
    fun passwordAndGuardCodeSignIn() {
        val account = LocalSteamNetwork.Account("refresh-token-pw", emptyList())
        account.password = "hunter2"
        account.guardEmail = "p***@example.com"
        account.guardCode = "F7K2Q"
        LocalSteamNetwork.addAccount("pw-player", account)
        inFrontAndOnline()
        // The onboarding Steam step's sign-in page (the graph's): the password form, then the e-mail code.
        val page = GlobalContext.get().get<SteamPageSignIn>()
        page.showForm()
        page.submitPassword("pw-player", "hunter2".toCharArray())
        HomeStart.waitUntil("the e-mail code asked", seconds = 60) { page.uiState.value is SteamSignInUiState.GuardEmail }
        page.account.link.submitGuardCode("F7K2Q")
        HomeStart.waitUntil("signed in", seconds = 60) { page.uiState.value == SteamSignInUiState.Done }
        assertEquals("refresh-token-pw", GlobalContext.get().get<SteamCredentialsStore>().load()?.refreshToken)
    }

    @Test
    fun qrCodeApprovedOnThePhoneSignsIn() {
        LocalSteamNetwork.addAccount("qr-player", LocalSteamNetwork.Account("refresh-token-qr", emptyList()))
        inFrontAndOnline()
        val page = GlobalContext.get().get<SteamPageSignIn>()
        page.startQrSignIn()
        HomeStart.waitUntil("the QR code", seconds = 60) { page.uiState.value is SteamSignInUiState.Qr }
        // Steam's mobile app, signed in to the account, scans the code and approves the sign-in.
        assertTrue(LocalSteamNetwork.approveQr((page.account.state.value as SteamState.QrPending).challengeUrl, "qr-player"))
        HomeStart.waitUntil("signed in", seconds = 60) { page.uiState.value == SteamSignInUiState.Done }
        assertEquals("refresh-token-qr", GlobalContext.get().get<SteamCredentialsStore>().load()?.refreshToken)
    }

    @Test
    fun refusedTokenSignsOut() {
        signInWithStoredToken("signin-player", "stale-token", SteamState.SignedOut)
        assertNull(GlobalContext.get().get<SteamCredentialsStore>().load())
    }
}

/**
 * Stores [token] through the graph's credentials store, puts the app in front on a network with
 * internet and waits until the graph's account service reaches [until].
 */
internal fun signInWithStoredToken(accountName: String, token: String, until: SteamState): SteamAccountService {
    val koin = GlobalContext.get()
    TestKeyStore.install()
    koin.get<SteamCredentialsStore>().save(SteamCredentials(accountName, token))
    inFrontAndOnline()
    val service = koin.get<SteamAccountService>()
    val connectivity = koin.get<SteamConnectivity>()
    val reached = HomeStart.holdsWithin(seconds = 60) { service.state.value == until }
    assertTrue("Steam ${service.state.value}, not $until (online ${connectivity.online.value}, in front ${connectivity.state.value})", reached)
    return service
}

/** The app in front (an activity started) on a network with internet, the keystore the credentials need at hand. */
internal fun inFrontAndOnline() {
    TestKeyStore.install()
    // Robolectric's networks carry no internet capability (a device's connected default network does).
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
    // Robolectric creates no manifest provider, so androidx.startup's InitializationProvider, which starts
    // ProcessLifecycleOwner (the app's foreground state), is created here as the system would.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    Robolectric.buildActivity(ComponentActivity::class.java).setup()
}
