package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.DeviceFacts

/** Holds an owner key, the shared [AudibleState] and the SDK level used for reporting. */
class ActivityAudibleReporter(
    val owner: Int,
    val audibleState: AudibleState,
    val sdkInt: Int = DeviceFacts.current.sdkInt,
)
