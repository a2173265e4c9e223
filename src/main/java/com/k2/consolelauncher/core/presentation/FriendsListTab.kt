/*
 * Shows the unified friends layout as a pause-menu tab, with its back action returning to the
 * given settings tab and its tab-selection callback switching tabs.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab
import com.k2.consolelauncher.core.presentation.friends.UnifiedFriendsLayout

/**
 * settingsTab is the tab made current when back is pressed.
 */
class FriendsListTab(
    private val settingsTab: ProfilePictureTab
) : PauseMenuTab(title = PauseMenuType.Friends.title) {
    @Composable
    override fun Content() {
        val tabNavigator = LocalTabNavigator.current
        // Both callbacks are wrapped in remember, so the same lambda instances are reused across
        // recompositions while their keys stay equal.
        UnifiedFriendsLayout(
            modifier = Modifier.fillMaxSize(),
            onBack = remember(tabNavigator, this) {
                {
                    tabNavigator.current = settingsTab
                }
            },
            onTabSelected = remember(tabNavigator) {
                { tab: Tab ->
                    tabNavigator.current = tab
                }
            }
        )
    }
}
