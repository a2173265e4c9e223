/*
 * Sets the resume-reset suppression flag, then starts the licenses menu activity through
 * startActivityOrNotify, using an explicit intent built from the given context.
 */
package com.k2.consolelauncher.di.adapters

import android.content.Context
import android.content.Intent

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.k2.consolelauncher.core.domain.LicensesLauncher
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.startActivityOrNotify

/**
 * Opens [OssLicensesMenuActivity], suppressing the resume reset first.
 */
class OssLicensesLauncher(
    private val resumeReset: ResumeResetSuppressor,
) : LicensesLauncher {
    override fun open(context: Context) {
        // Set before the start call and never cleared here, so the flag stays set even if starting
        // fails.
        resumeReset.setSuppressed(true)
        context.startActivityOrNotify(
            intent = Intent(context, OssLicensesMenuActivity::class.java),
        )
    }
}
