/*
 * Declares a ThemeCheck whose only member is a private inclusive range from 96 to 192.
 */
package com.k2.consolelauncher.ui.theme.validation

class IconChecker private constructor() : ThemeCheck {

    companion object {
        private val iconSizeRange = 96..192
    }
}
