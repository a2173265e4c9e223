/*
 * Connection states keyed by native integer and decoded through a map built from the entries.
 */
package com.ixteno.discord

/** Connection status to Discord. */
enum class DiscordConnectionStatus(val nativeValue: Int) {
  Disconnected(0),
  Connecting(1),
  Connected(2),
  Ready(3),
  Reconnecting(4),
  Disconnecting(5),
  HttpWait(6),
  ;

  companion object {
    private val byNative = entries.associateBy { it.nativeValue }

    /**
     * An unrecognised code such as 7 decodes to Disconnected, the same as a real 0.
     */
    fun fromNative(value: Int): DiscordConnectionStatus =
      byNative[value] ?: Disconnected
  }
}
