package com.k2.consolelauncher.feature.home.domain

// The Lounge's tabs; Library opens the app drawer instead of a tab of its own.
enum class LoungeTab { ForYou, Games, Apps, Library }
