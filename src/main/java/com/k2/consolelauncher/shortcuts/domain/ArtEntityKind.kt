package com.k2.consolelauncher.shortcuts.domain

/** The art entity kinds, distinguished by entity subclass and, for retro entities, platform id. */
enum class ArtEntityKind { RetroGame, AndroidApp, PcGame }
