package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ContentLambda
import unnamed.ScreenContentLambda

/**
 * Holds five composable lambdas in object fields, so each is created once and the same instance is
 * reused; each field passes false as the second constructor argument.
 */
internal object ComposableSingletonsPauseRecentPlayersKt {
    val recentPlayer1: ComposableLambda = ComposableLambda(ScreenContentLambda(4), false, -204595686)
    val recentPlayer2: ComposableLambda = ComposableLambda(ScreenContentLambda(5), false, 1121683125)
    val recentPlayer3: ComposableLambda =
        ComposableLambda(ScreenContentLambda(6), false, 1280563201)
    val recentPlayer4: ComposableLambda =
        ComposableLambda(ScreenContentLambda(7), false, 1396527747)
    /**
     * Unlike the other four fields, this one wraps a ContentLambda rather than a
     * ScreenContentLambda.
     */
    val recentPlayer5: ComposableLambda = ComposableLambda(ContentLambda(26), false, -1605972343)
}
