/*
 * Value type for a channel: numeric id, name, channel type and recipient ids.
 */
package com.ixteno.discord

data class DiscordChannel(
  val id: Long,
  val name: String,
  val type: DiscordChannelType,
  val recipients: List<Long>,
)
