package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.domain.UpdateFailure

/** Why an update was refused; maps to [UpdateFailure]. */
internal enum class Refusal {
    Unreadable, WrongPackage, NotNewer, WrongSignature, DigestMismatch;

    /**
     * The when is exhaustive, so a new entry fails to compile until it is mapped here.
     */
    fun toUpdateFailure(): UpdateFailure = when (this) {
        Unreadable -> UpdateFailure.Unreadable
        WrongPackage -> UpdateFailure.WrongPackage
        NotNewer -> UpdateFailure.NotNewer
        WrongSignature -> UpdateFailure.WrongSignature
        DigestMismatch -> UpdateFailure.DigestMismatch
    }
}
