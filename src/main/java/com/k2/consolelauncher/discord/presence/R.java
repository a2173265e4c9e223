package com.k2.consolelauncher.discord.presence;

public final class R {
   private R() {
   }
}
