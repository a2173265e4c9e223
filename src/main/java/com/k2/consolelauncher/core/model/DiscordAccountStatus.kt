/*
 * Lists the connection states a Discord account can be in.
 */
package com.k2.consolelauncher.core.model

enum class DiscordAccountStatus {
    Disconnected,
    Connecting,
    Connected,
    Ready,
    Reconnecting,
    Disconnecting,
    HttpWait,
}
