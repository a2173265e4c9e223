/*
 * Declares a ThemeCheck whose only member is a private set of three extensions: png, webp and jpg.
 */
package com.k2.consolelauncher.ui.theme.validation

class ImageChecker private constructor() : ThemeCheck {

    companion object {
        private val imageExtensions = setOf("png", "webp", "jpg")
    }
}
