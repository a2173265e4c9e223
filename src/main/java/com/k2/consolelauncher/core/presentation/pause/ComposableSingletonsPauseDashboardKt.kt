/*
 * Holds three composable lambdas in object fields, so each is created once and the same instance
 * is shared; the first wraps a different lambda type from the other two.
 */
package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableContentLambda3
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda

internal object ComposableSingletonsPauseDashboardKt {
    val lambda1: ComposableLambda =
        ComposableLambda(ComposableContentLambda3(2), false, 1312766501)
    val lambda2: ComposableLambda = ComposableLambda(ScreenContentLambda(0), false, -1690039953)
    val lambda3: ComposableLambda = ComposableLambda(ScreenContentLambda(1), false, 598343552)
}
