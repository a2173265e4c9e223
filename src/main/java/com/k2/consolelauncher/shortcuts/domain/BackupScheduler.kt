/*
 * Single-method contract through which callers request that a backup be scheduled.
 */
package com.k2.consolelauncher.shortcuts.domain

interface BackupScheduler {
    fun schedule()
}
