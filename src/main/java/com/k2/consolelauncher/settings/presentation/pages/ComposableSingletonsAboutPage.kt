/*
 * Builds six top-level composable lambdas, each through composableLambdaInstance with its own
 * integer key and tracked set to false; every block ignores its Composer and Int arguments, so
 * calling any of them emits nothing.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the About page.

val aboutPageLambda1: ComposableLambda = composableLambdaInstance(70406581, false, { _: Composer, _: Int -> })

/**
 * As a top-level value, each instance is created once and shared by every caller rather than
 * rebuilt on recomposition.
 */
val aboutPageLambda2: ComposableLambda = composableLambdaInstance(-594879695, false, { _: Composer, _: Int -> })

val aboutPageLambda3: ComposableLambda = composableLambdaInstance(1547175634, false, { _: Composer, _: Int -> })

val aboutPageLambda4: ComposableLambda = composableLambdaInstance(-1442207592, false, { _: Composer, _: Int -> })

val aboutPageLambda5: ComposableLambda = composableLambdaInstance(-1440657241, false, { _: Composer, _: Int -> })

val aboutPageLambda6: ComposableLambda = composableLambdaInstance(1467746319, false, { _: Composer, _: Int -> })
