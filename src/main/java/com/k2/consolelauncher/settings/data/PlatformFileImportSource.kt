package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.settings.domain.MediaImportSource
import io.github.vinceglb.filekit.PlatformFile

/** A media import from the folder the user picked. */
class PlatformFileImportSource(val directory: PlatformFile) : MediaImportSource
