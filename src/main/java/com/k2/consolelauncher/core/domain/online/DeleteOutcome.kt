/*
 * Lists the four results that a delete request can report.
 */
package com.k2.consolelauncher.core.domain.online

enum class DeleteOutcome { Deleted, Offline, Failed, Unavailable }
