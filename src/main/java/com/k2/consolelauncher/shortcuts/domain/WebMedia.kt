package com.k2.consolelauncher.shortcuts.domain

import io.github.vinceglb.filekit.PlatformFile

/**
 * A fetched web image, held as its [file].
 */
class WebMedia(
    val file: PlatformFile,
)
