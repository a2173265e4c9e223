@file:JvmName("ComposableSingletons\$InfoScreenKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ComposableScreenLambda

/** Shared composable lambdas of the info screen. */
@JvmField
val infoScreenFirstContent: ComposableLambda2 = ComposableLambda2(ComposableScreenLambda(8), false, 1566150879)

/**
 * Uses index 9, between the first and third info screen lambdas at 8 and 10, each with a distinct
 * key.
 */
@JvmField
val infoScreenSecondContent: ComposableLambda2 = ComposableLambda2(ComposableScreenLambda(9), false, -506878631)

/**
 * Uses index 10, the last of the three info screen lambdas.
 */
@JvmField
val infoScreenThirdContent: ComposableLambda2 = ComposableLambda2(ComposableScreenLambda(10), false, -871526343)
