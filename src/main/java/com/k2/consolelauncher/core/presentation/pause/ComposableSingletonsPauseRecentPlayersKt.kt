package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableLambda2
import unnamed.ContentLambda
import unnamed.ScreenContentLambda

internal object ComposableSingletonsPauseRecentPlayersKt {
    /**
     * Five shared lambdas for recent players; the first four use the screen-content wrapper and
     * the fifth uses the plain content wrapper.
     */
    val recentPlayer1: ComposableLambda2 = ComposableLambda2(ScreenContentLambda(4), false, -204595686)
    val recentPlayer2: ComposableLambda2 = ComposableLambda2(ScreenContentLambda(5), false, 1121683125)
    val recentPlayer3: ComposableLambda2 =
        ComposableLambda2(ScreenContentLambda(6), false, 1280563201)
    val recentPlayer4: ComposableLambda2 =
        ComposableLambda2(ScreenContentLambda(7), false, 1396527747)
    val recentPlayer5: ComposableLambda2 = ComposableLambda2(ContentLambda(26), false, -1605972343)
}
