/*
 * Lists the six results that an approval attempt can report.
 */
package com.k2.consolelauncher.core.domain.online

enum class ApproveOutcome { Approved, BadCode, Expired, Offline, Failed, Unavailable }
