/*
 * Holds a callback; gameSourcesModule's factory builds one that launches the sync collectors.
 */
package com.k2.consolelauncher.di

class GameSourcesAppStart(
    val run: () -> Unit,
)
