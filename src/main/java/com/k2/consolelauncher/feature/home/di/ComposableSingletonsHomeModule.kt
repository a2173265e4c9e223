/*
 * Holds seven ComposableLambda values, created once when the object is first used, so every caller
 * shares the same instances. scrollJumpBubble wraps IntLambda(29), and lambda1 to lambda6 wrap
 * ScreenContentRenderer with indexes 0 to 5 in order. Every one passes false and its own fixed
 * integer. Changing an index changes which renderer that field holds.
 */
package com.k2.consolelauncher.feature.home.di

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.IntLambda
import unnamed.ScreenContentRenderer

internal object ComposableSingletonsHomeModule {
    val scrollJumpBubble: ComposableLambda = ComposableLambda(
        IntLambda(29),
        false,
        -1359709614,
    )
    val lambda1: ComposableLambda = ComposableLambda(
        ScreenContentRenderer(0),
        false,
        -1142465139,
    )
    val lambda2: ComposableLambda = ComposableLambda(
        ScreenContentRenderer(1),
        false,
        -1048969577,
    )
    val lambda3: ComposableLambda = ComposableLambda(
        ScreenContentRenderer(2),
        false,
        1883324999,
    )
    val lambda4: ComposableLambda = ComposableLambda(
        ScreenContentRenderer(3),
        false,
        -1302900925,
    )
    val lambda5: ComposableLambda = ComposableLambda(
        ScreenContentRenderer(4),
        false,
        -46818462,
    )
    val lambda6: ComposableLambda = ComposableLambda(
        ScreenContentRenderer(5),
        false,
        -707045558,
    )
}
