package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableIdLambda
import unnamed.KeyedLambda

/**
 * Dialog content lambda held as one shared instance with a fixed key.
 */
@JvmField internal val smartFolderDialogContent: KeyedLambda = KeyedLambda(ComposableIdLambda(12), false, 29956024)
