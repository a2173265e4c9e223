package com.k2.consolelauncher.core.domain

/**
 * Port for triggering a scrape for specific slots.
 */
interface SlotScrapeTrigger {

    /** Starts a scrape for the given slots. */
    fun triggerScrape(slots: Set<String>)
}
