/*
 * Keeps the add menu's one composable lambda, created once at file load and shared.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.IntLambda
import androidx.compose.runtime.internal.ComposableLambda

@JvmField internal val addMenuContent: ComposableLambda = ComposableLambda(IntLambda(14), false, -1102051394)
