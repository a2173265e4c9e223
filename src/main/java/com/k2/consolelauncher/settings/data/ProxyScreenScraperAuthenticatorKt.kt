package com.k2.consolelauncher.settings.data

/** The ScreenScraper endpoint of the API proxy. */
const val SCREENSCRAPER_PROXY_URL = "https://api-proxy.example/functions/v1/api-proxy/screenscraper"
