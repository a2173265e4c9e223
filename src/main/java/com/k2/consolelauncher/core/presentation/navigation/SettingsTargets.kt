/*
 * Declares an empty object with no members or behaviour of its own.
 */
package com.k2.consolelauncher.core.presentation.navigation

object SettingsTargets
