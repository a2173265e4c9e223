/*
 * Maps K and L key-ups to a move to the previous or next tab in tabs, and reports the chosen tab
 * through onTabChange. Other keys return false, and K or L key-downs are consumed with no effect.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

private class ClRailTabKeyHandler(
    private val onTabChange: (TabbedMenuTab) -> Unit,
    private val tabs: List<TabbedMenuTab>,
    private val currentTab: TabbedMenuTab
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val direction = when (event.key) {
            Key.K -> -1
            Key.L -> 1
            else -> return false
        }
        return when (event.type) {
            KeyEventType.KeyUp -> {
                // Moves to the neighbouring tab, wrapping around at either end.
                val index = tabs.indexOf(currentTab)
                val nextTab = if (index >= 0) {
                    val size = tabs.size
                    // floorMod keeps negative sums in range: with three tabs, index 0 and K,
                    // floorMod(-1, 3) gives 2, the last tab. With one tab, or when currentTab is
                    // not in the list, the same tab is reported.
                    tabs[if (size > 1) Math.floorMod(index + direction, size) else index]
                } else {
                    currentTab
                }
                onTabChange.invoke(nextTab)
                true
            }

            else -> true
        }
    }
}
