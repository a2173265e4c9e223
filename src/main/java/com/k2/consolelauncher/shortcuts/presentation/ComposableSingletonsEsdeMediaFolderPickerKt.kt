package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Shared content lambda for the folder picker, created once and reused across recompositions.
 */
@JvmField internal val folderPickerContent: ComposableLambda = ComposableLambda(ComposableBlocks(27), false, -961289681)

/**
 * Separate singleton for the empty picker case, with its own fixed key.
 */
@JvmField internal val folderPickerEmptyContent: ComposableLambda = ComposableLambda(ComposableBlocks(28), false, -706900274)
