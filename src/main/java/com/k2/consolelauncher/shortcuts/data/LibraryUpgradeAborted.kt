package com.k2.consolelauncher.shortcuts.data

/**
 * Thrown by [LibraryUpgradeJob.processBatch] when a batch stopped and was rolled back.
 */
internal class LibraryUpgradeAborted : Exception("library upgrade batch stopped and rolled back")
