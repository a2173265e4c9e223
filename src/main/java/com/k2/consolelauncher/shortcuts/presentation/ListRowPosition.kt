package com.k2.consolelauncher.shortcuts.presentation

/** Position of a row within a run of list rows. */
internal enum class ListRowPosition { Only, First, Middle, Last }
