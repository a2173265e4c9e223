/*
 * Error categories decoded from native integers through a map keyed by nativeValue.
 */
package com.ixteno.discord

/** Error types. */
enum class DiscordErrorType(val nativeValue: Int) {
  None(0),
  NetworkError(1),
  HttpError(2),
  ClientNotReady(3),
  Disabled(4),
  ClientDestroyed(5),
  ValidationError(6),
  Aborted(7),
  AuthorizationFailed(8),
  RPCError(9),
  ;

  companion object {
    private val byNative = entries.associateBy { it.nativeValue }

    /**
     * Codes outside 0 to 9, such as 10, decode to None, the same as a reported 0.
     */
    fun fromNative(value: Int): DiscordErrorType =
      byNative[value] ?: None
  }
}
