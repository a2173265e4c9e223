package com.k2.consolelauncher.di

/** Work the play library runs when the app starts, wrapped so it can be injected. */
class PlayLibraryAppStart internal constructor(
    val run: () -> Unit,
)
