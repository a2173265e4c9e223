package com.k2.consolelauncher.report

/** Describes the user's current settings as plain text, for the settings diagnostic. */
interface ReportSettingsSource {
    /**
     * Returns multi-line text; sections are separated by blank lines.
     */
    fun describe(): String
}
