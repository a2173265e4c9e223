package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableContentLambda3
import unnamed.ComposableLambda2

internal object ComposableSingletonsPauseDashboardCardsKt {
    /**
     * Single shared lambda for the dashboard cards.
     */
    val lambda1: ComposableLambda2 =
        ComposableLambda2(ComposableContentLambda3(1), false, -467811475)
}
