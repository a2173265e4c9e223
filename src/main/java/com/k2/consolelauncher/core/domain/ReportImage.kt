/*
 * Holds one report image as JPEG bytes; picked marks those counted against the limit.
 */
package com.k2.consolelauncher.core.domain

class ReportImage(val id: String, val label: String, val jpeg: ByteArray, val picked: Boolean)
