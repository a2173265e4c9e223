/*
 * Adapts a MutableState<Int> into an (Int) -> Unit callback that stores each index it receives.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.runtime.MutableState

internal class IndexStateSetter(
    private val state: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        state.value = index
    }
}
