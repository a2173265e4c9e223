/*
 * Value type for a guild channel, with its sort position and linkability flag.
 */
package com.ixteno.discord

data class DiscordGuildChannel(
  val id: Long,
  val name: String,
  val type: DiscordChannelType,
  val position: Int,
  val isLinkable: Boolean,
)
