package com.k2.consolelauncher.frontend.presentation

import android.net.Uri

/** Prompt to confirm removing a game folder. */
data class FolderRemovalPrompt(
    val folder: Uri,
    val gameCount: Int,
)
