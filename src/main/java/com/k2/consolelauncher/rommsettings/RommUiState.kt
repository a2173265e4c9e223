package com.k2.consolelauncher.rommsettings

import com.k2.consolelauncher.romm.account.RommAccountState

/** Everything the RomM settings screen shows. */
data class RommUiState(
    val account: RommAccountState = RommAccountState.NotConnected,
    val step: RommStep = RommStep.Status,
    /** The server-address box; starts as the bare `https://` prefix. */
    val url: String = "https://",
    val urlError: UrlError? = null,
    /** Username / password as typed. */
    val username: String = "",
    val password: String = "",
)
