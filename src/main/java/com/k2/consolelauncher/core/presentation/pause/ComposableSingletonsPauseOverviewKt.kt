/*
 * Keeps three composable lambdas in object fields, so each is built once and the same instance is
 * reused wherever it is referenced.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ContentLambda

internal object ComposableSingletonsPauseOverviewKt {
    val summaryContent: ComposableLambda =
        ComposableLambda(ContentLambda(22), false, 629039507)

    val detailContent: ComposableLambda =
        ComposableLambda(ContentLambda(23), false, -798958064)

    val footerContent: ComposableLambda =
        ComposableLambda(ContentLambda(24), false, 1707649329)
}
