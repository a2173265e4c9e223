/*
 * Trims a string and returns null when nothing but whitespace remains.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

fun String.trimToNull(): String? {
    val trim = trim()
    var charSequence: String? = null
    if (trim.length > 0) {
        charSequence = trim
    }
    return charSequence
}
