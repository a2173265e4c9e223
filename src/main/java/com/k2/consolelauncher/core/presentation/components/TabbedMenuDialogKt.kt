/*
 * Shows a modal dialog whose tab row picks which of several lists is drawn below it; an overload
 * builds the lists from one fixed item list. The selected tab lives in remembered state seeded
 * once from selectedIndex, so a later change to that argument does not move the selection.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.k2.consolelauncher.core.domain.SoundEffects
import org.koin.compose.koinInject

/**
 * A modal dialog with a tab bar and one list per tab. Only the selected tab's list is shown.
 */
@Composable
fun TabbedMenuDialog(
    tabs: List<TabbedMenuTab>,
    tabLists: List<TabList>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    tabListLabel: String? = null,
    selectedIndex: Int = 0,
) {
    if (!visible) return
    val soundEffects = koinInject<SoundEffects>()
    var selectedTab by remember { mutableIntStateOf(selectedIndex) }
    // Keyed on Unit, so the sound plays once when the dialog enters composition, not on tab
    // switches.
    LaunchedEffect(Unit) {
        soundEffects.playOpen()
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier) {
            TabRow(selectedTabIndex = selectedTab) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedTab,
                        onClick = { selectedTab = index },
                        text = { Text(tab.label) },
                    )
                }
            }
            // getOrNull draws no list when tabLists is shorter than tabs; for example, three tabs
            // with two lists leaves the third tab empty.
            tabLists.getOrNull(selectedTab)?.let {
                TabListContent(tabList = it, label = tabListLabel, onDismiss = onDismiss)
            }
        }
    }
}

/**
 * Overload for tabs whose rows are a fixed list: wraps [items] as a [StaticTabList], so callers
 * don't have to implement [TabList].
 */
@Composable
fun TabbedMenuDialog(
    items: List<ListItem>,
    onDismiss: () -> Unit,
    tabs: List<TabbedMenuTab>,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    tabListLabel: String? = null,
) {
    // Each tab gets its own StaticTabList over the same items, so every tab shows identical rows.
    TabbedMenuDialog(
        tabs = tabs,
        tabLists = tabs.map { StaticTabList(items) },
        onDismiss = onDismiss,
        modifier = modifier,
        visible = visible,
        tabListLabel = tabListLabel,
    )
}
