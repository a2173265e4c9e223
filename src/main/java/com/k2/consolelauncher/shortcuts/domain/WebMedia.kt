package com.k2.consolelauncher.shortcuts.domain

import unnamed.DirectoryHandle

/**
 * A fetched web image, held as its [file].
 */
class WebMedia(
    val file: DirectoryHandle,
)
