package com.k2.consolelauncher.core.data.install

import java.io.File

/**
 * One entry in a session: the name it is written under and the file it comes from.
 */
internal data class SessionFile(val name: String, val file: File)
