/*
 * Holds a private, fixed map from emote name keys to their glyph strings.
 */
package com.k2.consolelauncher.core.presentation.chat

object EmoteGlyphs { private val glyphs = mapOf("smile" to "\ud83d\ude00", "laugh" to "\ud83d\ude02", "wow" to "\ud83d\ude2e", "cry" to "\ud83d\ude22", "angry" to "\ud83d\ude20", "heart" to "\u2764", "thumbs_up" to "\ud83d\udc4d", "clap" to "\ud83d\udc4f") }
