/*
 * Keeps the shortcut icon view's composable lambda, created once at file load and shared.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda

@JvmField internal val shortcutIconContent: ComposableLambda = ComposableLambda(ScreenContentLambda(19), false, -2033658987)
