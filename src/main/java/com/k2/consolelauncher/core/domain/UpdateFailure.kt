package com.k2.consolelauncher.core.domain

/** Why an update (or an optimise run) failed. */
enum class UpdateFailure {
    Unknown,
    Incompatible,
    DownloadFailed,
    Unreadable,
    WrongPackage,
    NotNewer,
    WrongSignature,
    DigestMismatch,
    Blocked,
    Cancelled,
    StorageFull,
    ConfirmationNeeded,
}
