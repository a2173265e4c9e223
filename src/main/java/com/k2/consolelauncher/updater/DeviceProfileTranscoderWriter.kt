package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.model.ClLog
import unnamed.LogCategory
import unnamed.ProfileResultCallback

internal class DeviceProfileTranscoderWriter : ProfileResultCallback {
        /**
         * The result code and its data are only logged at debug level; they never change the
         * outcome.
         */
        override fun onResult(code: Int, data: Any?) {
            ClLog.debug(LogCategory.Online, "DeviceProfileTranscoder", "result $code $data")
        }
        override fun onDiagnostic() {
            ClLog.debug(LogCategory.Online, "DeviceProfileTranscoder", "diagnostic 5 null")
        }
    }
