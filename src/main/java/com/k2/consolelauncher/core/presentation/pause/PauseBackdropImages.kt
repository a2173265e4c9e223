package com.k2.consolelauncher.core.presentation.pause

import java.io.File

/**
 * Supplies the pause backdrop's image file. When one is provided through
 * [LocalPauseBackdropImages], the pack assets are not consulted.
 */
internal interface PauseBackdropImages {
    /**
     * Null means no image from this provider, letting the caller fall back to pack assets.
     */
    fun file(): File?
}
