package com.k2.consolelauncher.shortcuts.domain

/**
 * File extensions treated as archives.
 */
val archiveExtensions = setOf("7z", "zip", "rar")
