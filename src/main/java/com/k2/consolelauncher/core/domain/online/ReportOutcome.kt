package com.k2.consolelauncher.core.domain.online

/**
 * What came back from a report.
 */
enum class ReportOutcome { Sent, AlreadyReported, NotFound, RateLimited, SignedOut, Failed }
