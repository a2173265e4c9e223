package com.k2.consolelauncher.report

/** The screenshots attached to the report being composed. */
interface ReportScreens {
    /**
     * Returns the screenshots currently attached to the report.
     */
    suspend fun loadScreenshots(): List<String>

    /** Adds the image at [pngPath] under [name]. */
    suspend fun addScreenshot(name: String, pngPath: String)
}
