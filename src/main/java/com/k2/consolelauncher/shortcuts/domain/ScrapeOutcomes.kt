/*
 * Declares the outcome values reported for one manual scrape attempt.
 */
package com.k2.consolelauncher.shortcuts.domain

class ScrapeOutcomes private constructor()

enum class ManualScrapeResult {
    Saved,
    AlreadyHas,
    NoManual,
    NotAPdf,
    DownloadFailed,
    Failed,
}
