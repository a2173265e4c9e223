/*
 * Wraps a FileKit PlatformFile so it can be passed as a ShortcutMediaSource.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaSource

import io.github.vinceglb.filekit.PlatformFile

data class PlatformFileMediaSource(val file: PlatformFile) : ShortcutMediaSource
