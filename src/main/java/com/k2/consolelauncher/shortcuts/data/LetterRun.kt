package com.k2.consolelauncher.shortcuts.data

/** A run of consecutive items that share the same letter. */
data class LetterRun(
    val letter: Char,
    val firstItem: Int,
    val itemCount: Int,
)
