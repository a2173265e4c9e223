package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableLambda2
import unnamed.ScreenContentLambda

internal object ComposableSingletonsPauseHostPagesKt {
    /**
     * Single shared lambda for the host pages.
     */
    val lambda1: ComposableLambda2 = ComposableLambda2(ScreenContentLambda(3), false, 579941133)
}
