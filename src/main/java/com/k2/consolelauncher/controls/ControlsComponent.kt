package com.k2.consolelauncher.controls

/** The [GameRunningGateway] of this build, which has no running-game control: stop does nothing. */
class ControlsComponent : GameRunningGateway {
    override fun stop() = Unit
}
