/*
 * Bundles a list of shortcut view states and a list of shortcut data into one immutable value.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

data class FolderListData(val viewStates: List<ShortcutViewState>, val shortcutDataList:List<ShortcutData>)
