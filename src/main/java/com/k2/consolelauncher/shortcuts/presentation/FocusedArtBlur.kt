package com.k2.consolelauncher.shortcuts.presentation

/** How the backdrop is blurred. */
enum class FocusedArtBlur { Native, TinyDecode }
