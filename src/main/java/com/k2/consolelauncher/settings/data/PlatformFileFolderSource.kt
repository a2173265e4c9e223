package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.settings.domain.RetroArchFolderSource
import io.github.vinceglb.filekit.PlatformFile

/**
 * A picked RetroArch folder, handed to the gateway's access check.
 */
class PlatformFileFolderSource(val file: PlatformFile) : RetroArchFolderSource
