/*
 * Bundles an error's decoded type, message text and numeric error code by value.
 */
package com.ixteno.discord

data class DiscordError(
  val type: DiscordErrorType,
  val message: String,
  val errorCode: Int,
)
