/*
 * Returns its Boolean receiver unchanged, as a suspending predicate for first.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

internal suspend fun Boolean.focusedValueIdentity(): Boolean = this
