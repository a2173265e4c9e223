package com.k2.consolelauncher.romm.saves

/** Why a chosen server could not be reconciled. */
internal enum class SaveSyncUnavailable { NotSignedIn, SignInAgain, Forbidden, ServerUnreachable }
