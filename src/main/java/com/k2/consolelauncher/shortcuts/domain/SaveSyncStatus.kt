package com.k2.consolelauncher.shortcuts.domain

/**
 * Save sync status for a shortcut.
 */
sealed interface SaveSyncStatus
