package com.k2.consolelauncher.shortcuts.presentation.menu

/** Whether an image transfer copies the source or moves it (removing the source). */
enum class ImageTransfer { Copy, Move }
