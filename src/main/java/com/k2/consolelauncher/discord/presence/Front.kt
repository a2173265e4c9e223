/*
 * A foreground package paired with the time of its latest recorded event.
 */
package com.k2.consolelauncher.discord.presence

data class Front(val packageName: String, val sinceMillis: Long)
