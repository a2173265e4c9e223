/*
 * Holds a suspending callback on InputSettings; run must be called from a coroutine.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.model.InputSettings

class ControlsMigrationAppStart(
    val run: suspend (InputSettings) -> Unit,
)
