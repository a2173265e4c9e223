/*
 * Logs at debug level, under the Online category, every result and diagnostic code that
 * profileinstaller reports while transcoding.
 */
package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import androidx.profileinstaller.ProfileInstaller

internal class DeviceProfileTranscoderWriter : ProfileInstaller.DiagnosticsCallback {
        override fun onResultReceived(code: Int, data: Any?) {
            ClLog.debug(LogCategory.Online, "DeviceProfileTranscoder", "result $code $data")
        }
        override fun onDiagnosticReceived(code: Int, data: Any?) {
            ClLog.debug(LogCategory.Online, "DeviceProfileTranscoder", "diagnostic $code $data")
        }
    }
