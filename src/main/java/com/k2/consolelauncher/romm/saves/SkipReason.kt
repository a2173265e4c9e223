package com.k2.consolelauncher.romm.saves

/** Why a game was skipped (or failed). */
internal enum class SkipReason {
    /**
     * Shared by Skipped and Failed.
     */
    NoLocalSave,
    Unreadable,
    ZeroByte,
    ChecksumMismatch,
    BackupFailed,
    NoLink,
    UnknownAction,
    TransferFailed,
}
