/*
 * Holds a report's descriptive fields as strings, plus its section names.
 */
package com.k2.consolelauncher.core.domain

class ReportMeta(
	val code: String,
	val category: String,
	val appVersion: String,
	val deviceModel: String,
	val buildType: String,
	val note: String,
	val sections: List<String>,
)
