package com.k2.consolelauncher.shortcuts.domain.mix

/** A file's [path] and its [version]. */
data class MixInput(val path: String, val version: Long)
