package com.k2.consolelauncher.steam.presentation

/** Sign-in screen callbacks. */
class SteamSignInActions(
    val onRetry: () -> Unit,
    val onUsePassword: () -> Unit = {},
    val onUseQr: () -> Unit = {},
    val onSubmitPassword: (String, CharArray) -> Unit = { _, _ -> },
    val onSubmitCode: (String) -> Unit = {},
)
