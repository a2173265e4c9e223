/*
 * Maps channel types to their native integer codes, which skip 7 through 9.
 */
package com.ixteno.discord

/** Discord channel types. */
enum class DiscordChannelType(val nativeValue: Int) {
  GuildText(0),
  Dm(1),
  GuildVoice(2),
  GroupDm(3),
  GuildCategory(4),
  GuildNews(5),
  GuildStore(6),
  GuildNewsThread(10),
  GuildPublicThread(11),
  GuildPrivateThread(12),
  GuildStageVoice(13),
  GuildDirectory(14),
  GuildForum(15),
  GuildMedia(16),
  Lobby(17),
  EphemeralDm(18),
  ;

  companion object {
    /**
     * Scans entries in order, so an unknown code such as 7 or 99 falls back to GuildText instead
     * of failing.
     */
    fun fromNative(value: Int): DiscordChannelType =
      entries.firstOrNull { it.nativeValue == value } ?: GuildText
  }
}
