package com.k2.consolelauncher.di

/** Work the online integrations run when the app starts, wrapped so it can be injected. */
class OnlineAppStart internal constructor(
    val run: () -> Unit,
)
