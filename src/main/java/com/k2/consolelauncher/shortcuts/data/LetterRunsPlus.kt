/*
 * Private lambda that adds two integers, so 2 and 3 give 5.
 */
package com.k2.consolelauncher.shortcuts.data

private val LetterRunsPlus = { a: Int, b: Int -> a + b }
