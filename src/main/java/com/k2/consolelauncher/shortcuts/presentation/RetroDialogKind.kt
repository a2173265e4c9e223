/*
 * Lists the dialog kinds a caller can pick, with None meaning no dialog.
 */
package com.k2.consolelauncher.shortcuts.presentation

internal enum class RetroDialogKind {
    None,
    InstallPlayer,
    InstallFirstPartyPlayer,
    OfferFirstPartyPlayer,
}
