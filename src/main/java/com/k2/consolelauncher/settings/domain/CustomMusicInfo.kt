/*
 * Holds a music name and an exists flag, by default empty and false.
 */
package com.k2.consolelauncher.settings.domain

data class CustomMusicInfo(
    val name: String = "",
    val exists: Boolean = false,
)
