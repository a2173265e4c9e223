package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableBlocks
import unnamed.KeyedLambda

/**
 * Shared content lambda for the folder picker, created once and reused across recompositions.
 */
@JvmField internal val folderPickerContent: KeyedLambda = KeyedLambda(ComposableBlocks(27), false, -961289681)

/**
 * Separate singleton for the empty picker case, with its own fixed key.
 */
@JvmField internal val folderPickerEmptyContent: KeyedLambda = KeyedLambda(ComposableBlocks(28), false, -706900274)
