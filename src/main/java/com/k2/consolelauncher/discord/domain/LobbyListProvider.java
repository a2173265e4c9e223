/*
 * Each call returns a new RoomDispatchContext built from the lobby entry serializer and zero,
 * after first reading the lobby list response companion.
 */
package com.k2.consolelauncher.discord.domain;

import kotlin.jvm.functions.Function0;
import unnamed.RoomDispatchContext;

public final class LobbyListProvider implements Function0 {
   @Override
   public final Object invoke() {
      DiscordManager.LobbyListResponse.Companion companion = DiscordManager.LobbyListResponse.Companion;
      return new RoomDispatchContext(DiscordManager.LobbyEntry.$serializer.INSTANCE, 0);
   }
}
