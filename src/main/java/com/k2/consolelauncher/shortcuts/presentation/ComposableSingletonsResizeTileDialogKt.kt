/*
 * Keeps three resize tile dialog composable lambdas, each created once at file load, wrapping
 * ComposeContentLambda cases 5, 6 and 7 under separate keys.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposeContentLambda
import androidx.compose.runtime.internal.ComposableLambda

@JvmField internal val resizeTileContentOne: ComposableLambda = ComposableLambda(ComposeContentLambda(5), false, -369234292)

@JvmField internal val resizeTileContentTwo: ComposableLambda = ComposableLambda(ComposeContentLambda(6), false, -1622039922)

@JvmField internal val resizeTileContentThree: ComposableLambda = ComposableLambda(ComposeContentLambda(7), false, 1394128375)
