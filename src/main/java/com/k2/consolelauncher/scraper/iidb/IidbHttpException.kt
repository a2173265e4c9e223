package com.k2.consolelauncher.scraper.iidb

/**
 * iiDB answered with an HTTP [status] that the caller could not use.
 */
class IidbHttpException(val status: Int) : RuntimeException("iiDB answered HTTP $status")
