package com.k2.consolelauncher.core.presentation.networkmonitor

/**
 * In [LaunchedEffect] of [InternetReconnectListener], mutable `var` of
 * [wasDisconnected] tracks the last known connectivity state to prevent
 * duplicate `reconnect` triggers when network state changes without
 * actually transitioning from disconnected to connected.
 */
class ReconnectDetector(initiallyConnected: Boolean) {
  /**
   * Starting offline means the first transition to online is treated as a reconnect.
   */
  var wasDisconnected = !initiallyConnected
}
