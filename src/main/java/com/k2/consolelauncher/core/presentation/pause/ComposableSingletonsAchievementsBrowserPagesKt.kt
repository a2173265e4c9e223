package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableLambda2
import unnamed.IntLambda

/**
 * Shared composable lambdas for the browser pages; each wraps a lambda with a fixed numeric key.
 */
internal object ComposableSingletonsAchievementsBrowserPagesKt {
    val headerContent: ComposableLambda2 =
        ComposableLambda2(IntLambda(11), false, 493674927)

    val rowContent: ComposableLambda2 =
        ComposableLambda2(IntLambda(12), false, -1251187176)

    val emptyContent: ComposableLambda2 =
        ComposableLambda2(IntLambda(13), false, 1945794893)
}
