/*
 * Holds one composable lambda in an object field, created once and then shared.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda

internal object ComposableSingletonsPauseHostPagesKt {
    val lambda1: ComposableLambda = ComposableLambda(ScreenContentLambda(3), false, 579941133)
}
