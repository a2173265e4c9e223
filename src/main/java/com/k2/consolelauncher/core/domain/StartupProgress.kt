package com.k2.consolelauncher.core.domain

/**
 * Data class representing startup progress
 */
data class StartupProgress(
    val progressText: String = "Loading...",
    val loadingComplete: Boolean = false,
)
