package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableContentLambda3
import unnamed.KeyedLambda

/**
 * Random-game content lambda built once and reused on every recomposition.
 */
@JvmField internal val randomGameContent: KeyedLambda = KeyedLambda(ComposableContentLambda3(5), false, -1903528336)
