/*
 * Locates one verse by book, chapter and verse numbers, compared by value.
 */
package com.k2.consolelauncher.bible

data class VerseReference(
    val book: Int,
    val chapter: Int,
    val verse: Int
)
