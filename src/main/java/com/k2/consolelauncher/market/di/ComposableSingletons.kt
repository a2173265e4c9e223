/*
 * Holds one shared composable value, created once on first access of the object and then reused.
 */
package com.k2.consolelauncher.market.di

import unnamed.ComposableBody
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("ktlint")
object ComposableSingletons {
    val marketComposable: ComposableBody =
        ComposableBody(
            ComposableLambda(21),
            false,
            176909402
        )
}
