package com.k2.consolelauncher.core.domain

/** A release that is available as an update. */
data class AvailableUpdate(
    val tag: String,
    val notes: String?,
)
