/*
 * Declares a single call that hands consumers a list of dock buttons.
 */
package com.k2.consolelauncher.core.presentation.components

interface DockButtonSource {
    fun getButtons(): ArrayList<DockButton>
}
