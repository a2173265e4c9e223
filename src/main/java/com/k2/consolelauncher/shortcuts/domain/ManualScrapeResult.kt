package com.k2.consolelauncher.shortcuts.domain

/** The outcome of a manual scrape. */
internal enum class ManualScrapeResult { AlreadyHas, NoManual, DownloadFailed, Saved, NotAPdf, Failed }
