/*
 * Describes one device's copy of a save in a conflict, with its time in milliseconds and its size
 * in bytes.
 */
package com.k2.consolelauncher.core.domain.online

data class ConflictSideUi(val deviceLabel: String, val savedAtMillis: Long, val sizeBytes: Long)
