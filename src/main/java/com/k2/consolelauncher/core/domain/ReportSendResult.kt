package com.k2.consolelauncher.core.domain

/** Outcome of sending a report. */
enum class ReportSendResult { SENT, RATE_LIMITED, QUOTA_FULL, OFFLINE, FAILED }
