package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableContentLambda3
import unnamed.ComposableLambda2

internal object ComposableSingletonsPausePagePartsKt {
    /**
     * Single shared lambda for page parts.
     */
    val partContent: ComposableLambda2 =
        ComposableLambda2(ComposableContentLambda3(3), false, 189761172)
}
