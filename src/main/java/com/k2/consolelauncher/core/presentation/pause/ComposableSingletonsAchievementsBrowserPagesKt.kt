/*
 * Keeps three composable lambdas for the achievements browser pages in object fields, so each is
 * built once and the same instance is reused.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.IntLambda

internal object ComposableSingletonsAchievementsBrowserPagesKt {
    val headerContent: ComposableLambda =
        ComposableLambda(IntLambda(11), false, 493674927)

    val rowContent: ComposableLambda =
        ComposableLambda(IntLambda(12), false, -1251187176)

    val emptyContent: ComposableLambda =
        ComposableLambda(IntLambda(13), false, 1945794893)
}
