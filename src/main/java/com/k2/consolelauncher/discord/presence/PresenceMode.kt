package com.k2.consolelauncher.discord.presence

internal enum class PresenceMode { Launcher, Playing }
