package com.k2.consolelauncher.core.domain.sounds

import java.io.File

/**
 * The result of one import: installed, turned down by a rule, or stopped by a file system error.
 */
sealed interface SoundImport {
    /** Installed for the cue; any previous sound for it is already gone. */
    data class Imported(val file: File) : SoundImport

    /** The file was read, but does not meet the rules for a cue sound. */
    data class Rejected(val problem: SoundFileProblem) : SoundImport

    /** The custom folder or its temporary file could not be used. */
    data object Failed : SoundImport
}
