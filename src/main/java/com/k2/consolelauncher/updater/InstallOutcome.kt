package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.domain.UpdateFailure

/** The result of an install attempt. */
internal sealed interface InstallOutcome {
    data object Started : InstallOutcome
    /**
     * Refused means a check rejected the APK before installing; Failed means the install itself
     * failed.
     */
    data class Refused(val reason: Refusal) : InstallOutcome
    /**
     * withDexMetadata defaults false, so callers must set it explicitly when metadata was sent.
     */
    data class Failed(
        val failure: UpdateFailure,
        /** Whether DEX metadata was supplied with the failed install. */
        val withDexMetadata: Boolean = false,
    ) : InstallOutcome
}
