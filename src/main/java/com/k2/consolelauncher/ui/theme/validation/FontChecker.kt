/*
 * Declares a ThemeCheck whose only member is a private set of font extensions.
 */
package com.k2.consolelauncher.ui.theme.validation

class FontChecker private constructor() : ThemeCheck {

    companion object {
        private val fontExtensions = setOf("ttf", "otf")
    }
}
