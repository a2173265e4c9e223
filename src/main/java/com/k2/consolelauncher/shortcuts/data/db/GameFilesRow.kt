/*
 * Query row pairing a shortcut id with its game file list, possibly null.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

data class GameFilesRow(val id: ShortcutId, val files: List<RetroGameFile>?)
