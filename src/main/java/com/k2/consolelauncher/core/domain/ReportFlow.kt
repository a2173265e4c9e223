package com.k2.consolelauncher.core.domain

/**
 * Upper bound on picked images per report.
 */
const val REPORT_IMAGES_MAX: Int = 3
