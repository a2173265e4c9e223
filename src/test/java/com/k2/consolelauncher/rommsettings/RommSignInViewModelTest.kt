package com.k2.consolelauncher.rommsettings

import android.os.Looper
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.account.ServerCheck
import com.k2.consolelauncher.romm.account.SignInOutcome
import com.k2.consolelauncher.romm.api.RommServerUrl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J74: the RomM sign-in steps of the settings pane. RommSignInViewModel checks the typed server
 * (an address without RomM shows the "not RomM" problem), a refused password keeps the password
 * step with the "wrong" error and the typed username is sent trimmed, and a successful sign-in
 * ends on the status step with the typed credentials cleared.
 */
@RunWith(RobolectricTestRunner::class)
class RommSignInViewModelTest {

    private val calls = mutableListOf<String>()
    private var outcome: SignInOutcome = SignInOutcome.WrongPassword

    private val account = Proxy.newProxyInstance(RommAccount::class.java.classLoader, arrayOf(RommAccount::class.java)) { _, method, args ->
        when (method.name) {
            "getState" -> MutableStateFlow<RommAccountState>(RommAccountState.NotConnected)
            "getServerRecord" -> null
            "connect" -> ServerCheck.NotRomm("no RomM here")
            "signInWithCredentials" -> { calls += "${args[3]}/${args[4]}"; outcome }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as RommAccount

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun serverCheckThenPasswordSignIn() {
        val vm = RommSignInViewModel(account)
        val url = RommServerUrl.parseOrNull("https://romm.example")!!
        idle()

        vm.check(url)
        idle()
        assertEquals(RommStep.Problem(ServerProblem.NotRomm), vm.uiStateFlow.value.step)

        vm.submitPassword(url, vm.uiStateFlow.value.copy(username = "  player1 ", password = " secret"))
        idle()
        assertEquals(RommStep.Password(error = PasswordError.Wrong), vm.uiStateFlow.value.step)
        assertEquals(listOf("player1/ secret"), calls)

        outcome = SignInOutcome.SignedIn
        vm.submitPassword(url, vm.uiStateFlow.value.copy(username = "player1", password = "right"))
        idle()
        assertEquals(RommStep.Status, vm.uiStateFlow.value.step)
        assertEquals("", vm.uiStateFlow.value.password)
    }
}
