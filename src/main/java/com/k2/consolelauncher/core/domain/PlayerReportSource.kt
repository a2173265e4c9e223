package com.k2.consolelauncher.core.domain

// Builds a player report on demand.
fun interface PlayerReportSource {
    /**
     * Called each time a report is wanted.
     */
    fun build(): Any
}
