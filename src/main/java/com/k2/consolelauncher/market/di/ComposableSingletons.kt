package com.k2.consolelauncher.market.di

import unnamed.ComposableBody
import unnamed.ComposableLambda2

@Suppress("ktlint")
object ComposableSingletons {
    /**
     * Built once when the object is first used, and every caller shares this single instance.
     */
    val marketComposable: ComposableBody =
        ComposableBody(
            ComposableLambda2(21),
            false,
            176909402
        )
}
