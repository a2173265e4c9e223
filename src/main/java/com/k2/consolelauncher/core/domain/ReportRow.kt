/*
 * Pairs a report row id with a byte count as a Long.
 */
package com.k2.consolelauncher.core.domain

class ReportRow(val id: String, val bytes: Long)
