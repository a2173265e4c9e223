/*
 * Connection error codes, decoded from native integers through a map built once.
 */
package com.ixteno.discord

/** Connection error codes. */
enum class DiscordConnectionError(val nativeValue: Int) {
  None(0),
  ConnectionFailed(1),
  UnexpectedClose(2),
  ConnectionCanceled(3),
  ;

  companion object {
    private val byNative = entries.associateBy { it.nativeValue }

    /**
     * Any code not in the map, such as 4 or -1, decodes to None.
     */
    fun fromNative(value: Int): DiscordConnectionError =
      byNative[value] ?: None
  }
}
