package com.k2.consolelauncher.core.presentation.updates

import androidx.annotation.StringRes
import com.k2.consolelauncher.core.domain.UpdateFailure

/**
 * Maps each failure to its string resource id for display.
 */
@StringRes
fun UpdateFailure.updateFailureTextResId(): Int = when (this) {
    UpdateFailure.APK_TOO_LARGE -> 2131889219
    UpdateFailure.UNSAFE_REDIRECT -> 2131889218
    UpdateFailure.DOWNLOAD_TIMEOUT -> 2131889225
    UpdateFailure.DOWNLOAD_FAILED -> 2131889223
    UpdateFailure.INSTALLER_UNAVAILABLE -> 2131889228
    UpdateFailure.INSTALLER_OPEN_FAILED -> 2131889224
    UpdateFailure.SIGNATURE_MISMATCH -> 2131889229
    UpdateFailure.MALFORMED_HASH -> 2131889221
    UpdateFailure.FEED_OFFLINE -> 2131889227
    UpdateFailure.DIGEST_MISMATCH -> 2131889222
    UpdateFailure.INSTALLER_FAILED -> 2131889220
    UpdateFailure.INTERNAL_ERROR -> 2131889226
}
