package com.k2.consolelauncher.shortcuts.presentation

import unnamed.IntLambda
import unnamed.KeyedLambda

/**
 * Singleton content lambda, created once so recompositions reuse the same instance; the number is
 * its fixed group key.
 */
@JvmField internal val addMenuContent: KeyedLambda = KeyedLambda(IntLambda(14), false, -1102051394)
