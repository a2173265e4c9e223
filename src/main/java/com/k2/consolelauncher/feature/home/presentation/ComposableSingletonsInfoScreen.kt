/*
 * Creates three composable lambdas once, at class load; @JvmField makes each a static field of the
 * named JVM class rather than a getter.
 */
@file:JvmName("ComposableSingletons\$InfoScreenKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposableScreenLambda

/** Shared composable lambdas of the info screen. */
@JvmField
val infoScreenFirstContent: ComposableLambda = ComposableLambda(ComposableScreenLambda(8), false, 1566150879)

/**
 * Uses ComposableScreenLambda(9) and a distinct key.
 */
@JvmField
val infoScreenSecondContent: ComposableLambda = ComposableLambda(ComposableScreenLambda(9), false, -506878631)

/**
 * Uses argument 10 and its own key.
 */
@JvmField
val infoScreenThirdContent: ComposableLambda = ComposableLambda(ComposableScreenLambda(10), false, -871526343)
