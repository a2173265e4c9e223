package com.k2.consolelauncher.report

import com.k2.consolelauncher.core.domain.BuiltReport
import com.k2.consolelauncher.core.domain.ReportSendResult

/**
 * Sends a built report's packaged bytes and reports the outcome as a ReportSendResult.
 */
interface ReportUploader {
    /** Makes one upload attempt and classifies its outcome. */
    suspend fun upload(report: BuiltReport, bytes: ByteArray): ReportSendResult

    /** Whether this uploader makes real uploads. */
    val canUpload: Boolean
}
