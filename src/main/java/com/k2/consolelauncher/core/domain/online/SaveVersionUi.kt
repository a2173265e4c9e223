package com.k2.consolelauncher.core.domain.online

/**
 * One retrievable version of a cloud save.
 */
data class SaveVersionUi(
    val version: Int,
    val savedAtMillis: Long,
    val deviceLabel: String,
    val sizeBytes: Long,
)
