package com.k2.consolelauncher.steam.presentation

import com.k2.consolelauncher.steam.SteamState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J65 (sign-in screen): the Steam session state shown by the sign-in UI. A pending QR login
 * becomes a QR code of the challenge URL; a failure ending in a network exception name shows as
 * offline, "dropped" as dropped, anything else as failed.
 */
class SteamSignInUiStateTest {

    @Test
    fun sessionStatesMapToSignInScreens() {
        val qr = SteamSignInUiState.fromState(SteamState.QrPending("https://s.team/q/1/123456789"))
        assertTrue(qr is SteamSignInUiState.Qr)
        val matrix = (qr as SteamSignInUiState.Qr).matrix
        assertTrue(matrix.size >= 21)

        assertEquals(SteamSignInUiState.Done, SteamSignInUiState.fromState(SteamState.LoggedIn))
        assertEquals(
            SteamSignInUiState.Offline,
            SteamSignInUiState.fromState(SteamState.Failed("connect failed: SocketTimeoutException")),
        )
        assertEquals(SteamSignInUiState.Dropped, SteamSignInUiState.fromState(SteamState.Failed("dropped")))
        assertEquals(SteamSignInUiState.Failed, SteamSignInUiState.fromState(SteamState.Failed("InvalidPassword")))
    }
}
