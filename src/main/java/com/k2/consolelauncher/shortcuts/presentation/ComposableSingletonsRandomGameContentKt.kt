/*
 * Keeps the random game content's composable lambda, created once at file load and reused by every
 * composition.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableContentLambda3
import androidx.compose.runtime.internal.ComposableLambda

@JvmField internal val randomGameContent: ComposableLambda = ComposableLambda(ComposableContentLambda3(5), false, -1903528336)
