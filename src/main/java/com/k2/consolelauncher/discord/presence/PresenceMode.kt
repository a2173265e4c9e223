/*
 * The two modes presence can be in: Launcher or Playing.
 */
package com.k2.consolelauncher.discord.presence

enum class PresenceMode { Launcher, Playing }
