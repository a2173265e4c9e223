/*
 * Shared constants for the scrape service: its log tag and the auto-batch size cap.
 */
package com.k2.consolelauncher.shortcuts.domain

internal const val SCRAPE_LOG_TAG = "RetroScrapeService"

internal const val SCRAPE_AUTO_BATCH_SIZE = 25
