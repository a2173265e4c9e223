package com.k2.consolelauncher.shortcuts.domain

/**
 * Represents a media source for a shortcut.
 */
interface ShortcutMediaSource
