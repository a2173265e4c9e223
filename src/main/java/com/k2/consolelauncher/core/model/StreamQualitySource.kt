package com.k2.consolelauncher.core.model

/**
 * Source of a stream quality signal.
 */
sealed interface StreamQualitySource
