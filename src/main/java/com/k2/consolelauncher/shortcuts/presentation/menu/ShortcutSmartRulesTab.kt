package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.shortcuts.presentation.openShortcutMenu
import org.koin.compose.viewmodel.koinViewModel

/**
 * Menu tab that edits one shortcut's smart-folder rules through [SmartRulesViewModel].
 */
class ShortcutSmartRulesTab(val shortcutKey: ShortcutId) :
  ShortcutTab(ShortcutMenuTab.SmartRules) {
  @Composable
  override fun Content() {
    // Read here because composition locals are only reachable inside a composable; the duplicate
    // callback captures it for later use.
    val navigator = LocalAppNavigator.current
    // Resolved through Koin from the composition's view model owner, so it may outlive this tab's
    // recompositions and keep state between them.
    val viewModel = koinViewModel<SmartRulesViewModel>()
    // Keyed on shortcutKey, so the view model is pointed at a new folder only when the tab is
    // created or its shortcut changes, not on every recomposition.
    LaunchedEffect(shortcutKey) { viewModel.setFolderId(shortcutKey.value) }
    SmartRulesTabContent(
      viewModel.state,
      viewModel::onGenres,
      viewModel::onMinPlayers,
      viewModel::onMode,
      viewModel::onPlatforms,
      viewModel::onYears,
      viewModel::onSeries,
      viewModel::onDeveloper,
      viewModel::onPublisher,
      viewModel::onHistory,
      viewModel::onBySystem,
      viewModel::onClearHidden,
      // Opens the smart rules tab of the shortcut the view model reports back.
      { viewModel.onDuplicate { newId -> navigator.openShortcutMenu(newId.value, ShortcutMenuTab.SmartRules) } },
    )
  }
}
