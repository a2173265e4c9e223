/*
 * Holds two backup limits with defaults: a 100 MiB database size and a ten-minute minimum
 * interval.
 */
package com.k2.consolelauncher.shortcuts.data.db

data class BackupPolicy(
    val largeDatabaseBytes: Long = 100L * 1024L * 1024L,
    val minIntervalMs: Long = 10L * 60L * 1000L
)
