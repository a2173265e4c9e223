package com.k2.consolelauncher.core.data.report

/**
 * The diag-report function refused a request; [code] is its error code (for example
 * "rate_limited", "quota_exceeded" or "bad_file").
 */
class AnonymousReportRefused(val code: String) : Exception(code)
