/*
 * Creates two top-level composable lambdas, each under its own integer key with tracking off and
 * an empty body.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the scraping page.

val scrapingPageLambda1: ComposableLambda = composableLambdaInstance(22979749, false, { _: Composer, _: Int -> })

/**
 * Invoking it emits no UI.
 */
val scrapingPageLambda2: ComposableLambda = composableLambdaInstance(286676774, false, { _: Composer, _: Int -> })
