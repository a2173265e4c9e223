package com.k2.consolelauncher.romm.library

/** Thrown when a read fails. */
internal class ReadFailed(message: String) : Exception(message)
