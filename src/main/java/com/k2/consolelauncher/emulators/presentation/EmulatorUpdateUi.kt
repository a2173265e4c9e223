/*
 * A display row for one pending emulator update: the package, its name, and the versions it moves
 * from and to.
 */
package com.k2.consolelauncher.emulators.presentation

data class EmulatorUpdateUi(
    val packageName: String,
    val displayName: String,
    val fromVersion: String,
    val toVersion: String,
)
