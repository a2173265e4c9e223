/*
 * Names the report's row ids; rowIds fixes their order, which enabledRows keeps when filtering.
 */
package com.k2.consolelauncher.core.domain

object ReportRows {
	const val LOGS = "logs"
	const val DEVICE = "device"
	const val SETTINGS = "settings"
	const val SCREENSHOTS = "screenshots"
	const val SESSION = "session"
	const val NOTE = "note"

	val rowIds: List<String> = listOf(LOGS, DEVICE, SETTINGS, SCREENSHOTS, SESSION, NOTE)
}
