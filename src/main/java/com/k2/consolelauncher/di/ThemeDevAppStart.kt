package com.k2.consolelauncher.di

/** The theme dev session runner, wrapped so it can be injected. */
class ThemeDevAppStart internal constructor(
    val run: suspend () -> Unit,
)
