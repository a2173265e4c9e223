/*
 * Pairs a save store with a sync status; only status is kept as a property.
 */
package com.k2.consolelauncher.shortcuts.domain

import unnamed.SaveStore

class CopySaveHandoff(
    saves: SaveStore,
    val status: SaveSyncStatus,
)
