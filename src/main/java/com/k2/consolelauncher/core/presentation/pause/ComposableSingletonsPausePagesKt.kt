package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableContentLambda3
import unnamed.ComposableLambda2
import unnamed.ContentLambda

object ComposableSingletonsPausePagesKt {
    /**
     * Shared lambdas for the pause pages.
     */
    val pageContent: ComposableLambda2 =
        ComposableLambda2(ContentLambda(25), false, 2137329616)
    val lambda1: ComposableLambda2 =
        ComposableLambda2(ComposableContentLambda3(4), false, -1333143800)
}
