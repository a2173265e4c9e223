package com.k2.consolelauncher.core.model

/** Stage of the cast connect handshake. */
enum class PauseCastStep {
    /**
     * Listed in handshake order; PauseCast.step is null outside the handshake.
     */
    Connecting,
    Asking,
    Joining,
}
