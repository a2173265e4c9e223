package com.k2.consolelauncher.shortcuts.presentation.menu

/** The confirmation a metadata action opens: reset or clear. */
internal enum class MetadataConfirm { Reset, Clear }
