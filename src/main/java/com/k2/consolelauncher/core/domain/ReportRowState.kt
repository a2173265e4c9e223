/*
 * Pairs a row id and byte count with whether the row is on.
 */
package com.k2.consolelauncher.core.domain

class ReportRowState(val id: String, val bytes: Long, val on: Boolean)
