/*
 * Maps each UpdateFailure case to the string resource id shown for it. The when has no else
 * branch, so adding a case to UpdateFailure will not compile until it is mapped here.
 */
package com.k2.consolelauncher.core.presentation.updates

import androidx.annotation.StringRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.UpdateFailure

/**
 * Lets lint check that callers pass the returned Int only where a string resource id is expected.
 */
@StringRes
fun UpdateFailure.updateFailureTextResId(): Int = when (this) {
    UpdateFailure.Unknown -> 2131889226
    UpdateFailure.Incompatible -> R.string.update_failure_incompatible
    UpdateFailure.DownloadFailed -> 2131889223
    UpdateFailure.Unreadable -> R.string.update_failure_unreadable
    UpdateFailure.WrongPackage -> R.string.update_failure_wrong_package
    UpdateFailure.NotNewer -> R.string.update_failure_not_newer
    UpdateFailure.WrongSignature -> 2131889229
    UpdateFailure.DigestMismatch -> 2131889222
    UpdateFailure.Blocked -> R.string.update_failure_blocked
    UpdateFailure.Cancelled -> R.string.update_failure_cancelled
    UpdateFailure.StorageFull -> R.string.update_failure_storage_full
    UpdateFailure.ConfirmationNeeded -> R.string.update_failure_confirmation_needed
}
