package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableLambda2
import unnamed.ContentLambda

internal object ComposableSingletonsPauseOverviewKt {
    /**
     * Shared lambdas for the overview's summary, detail and footer content.
     */
    val summaryContent: ComposableLambda2 =
        ComposableLambda2(ContentLambda(22), false, 629039507)

    val detailContent: ComposableLambda2 =
        ComposableLambda2(ContentLambda(23), false, -798958064)

    val footerContent: ComposableLambda2 =
        ComposableLambda2(ContentLambda(24), false, 1707649329)
}
