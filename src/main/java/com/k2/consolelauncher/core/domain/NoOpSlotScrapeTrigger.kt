/*
 * Slot scrape trigger that ignores whatever slot set it receives.
 */
package com.k2.consolelauncher.core.domain

object NoOpSlotScrapeTrigger : SlotScrapeTrigger {
    override fun triggerScrape(slots: Set<String>) {}
}
