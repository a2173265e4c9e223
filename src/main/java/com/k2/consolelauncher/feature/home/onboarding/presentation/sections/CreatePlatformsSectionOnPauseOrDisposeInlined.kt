/*
 * A pause-or-dispose result whose pauseOrDispose does nothing. The observer given to the secondary
 * constructor is not kept.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.OnPauseOrDisposeObserver
import unnamed.PauseOrDisposeResult

class CreatePlatformsSectionOnPauseOrDisposeInlined() : PauseOrDisposeResult {
    constructor(observer: OnPauseOrDisposeObserver) : this()

    override fun pauseOrDispose() {
    }
}
