/*
 * Adds two Ints as an (Int, Int) -> Int, and overflow wraps around.
 */
package com.k2.consolelauncher.settings.presentation.customize

private object IntSumReference : (Int, Int) -> Int {
    override fun invoke(p1: Int, p2: Int): Int = p1 + p2
}
