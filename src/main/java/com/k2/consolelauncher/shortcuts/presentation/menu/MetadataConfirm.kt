package com.k2.consolelauncher.shortcuts.presentation.menu

/** The confirmation a metadata action opens: reset or clear. */
private enum class MetadataConfirm { Reset, Clear }
