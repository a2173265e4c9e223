package com.k2.consolelauncher.shortcuts.domain

import java.io.File

/**
 * File-backed still image for a game file, with an optional live scene.
 */
class GameFileStill(val file: File, val scene: LiveScene? = null)
