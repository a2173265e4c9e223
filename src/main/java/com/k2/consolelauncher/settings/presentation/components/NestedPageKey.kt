/*
 * Lists three navigation keys for nested pages: Previous, Next and Back.
 */
package com.k2.consolelauncher.settings.presentation.components

internal enum class NestedPageKey {
    Previous,
    Next,
    Back,
}
