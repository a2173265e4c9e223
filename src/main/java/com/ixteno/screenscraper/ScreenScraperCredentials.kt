package com.ixteno.screenscraper

/**
 * Credentials for authenticating to the ScreenScraper API.
 */
data class ScreenScraperCredentials(
    val devId: String,
    val devPassword: String,
    val softName: String,
    val userId: String? = null,
    val userPassword: String? = null
)
