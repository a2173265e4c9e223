/*
 * Holds two composable lambdas, each built once around a ScreenContentLambda, so every use shares
 * the same instance.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu.di

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda

internal val shortcutMenuLambda1: ComposableLambda = ComposableLambda(ScreenContentLambda(21), false, -1986854543)
internal val shortcutMenuLambda2: ComposableLambda = ComposableLambda(ScreenContentLambda(22), false, -1211226421)
