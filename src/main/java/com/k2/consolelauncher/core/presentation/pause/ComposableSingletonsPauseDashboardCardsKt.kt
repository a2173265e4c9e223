/*
 * Holds one composable lambda in an object field, created once and shared by every use.
 */
package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableContentLambda3
import androidx.compose.runtime.internal.ComposableLambda

internal object ComposableSingletonsPauseDashboardCardsKt {
    val lambda1: ComposableLambda =
        ComposableLambda(ComposableContentLambda3(1), false, -467811475)
}
