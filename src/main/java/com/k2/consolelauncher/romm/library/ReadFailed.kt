package com.k2.consolelauncher.romm.library

/** Thrown when a read fails. */
private class ReadFailed(message: String) : Exception(message)
