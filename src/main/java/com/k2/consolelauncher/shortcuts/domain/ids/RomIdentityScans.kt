package com.k2.consolelauncher.shortcuts.domain.ids

import unnamed.DispatchingLambda

interface RomIdentityScans {
    /**
     * Each call builds a scanner around the given dispatch.
     */
    fun scannerFor(dispatch: DispatchingLambda): RomIdentityScanner
}
