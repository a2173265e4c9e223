package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow

/** No-op [MixImageGateway] with an idle state. */
object NoOpMixImageGateway : MixImageGateway {
    /**
     * Stays at the default idle state, because reset does nothing.
     */
    override val state: MutableStateFlow<MixRunState> = MutableStateFlow(MixRunState())
    override fun reset() {}
}
