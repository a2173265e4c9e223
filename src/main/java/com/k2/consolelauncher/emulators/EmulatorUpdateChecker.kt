package com.k2.consolelauncher.emulators

/**
 * Empty class; version comparison helpers live in the file-level splitVersionNumbers.
 */
class EmulatorUpdateChecker
