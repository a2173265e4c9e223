/*
 * Declares eight top-level composable lambdas, each made once through composableLambdaInstance
 * with a distinct integer key and tracked set to false; every block discards its Composer and Int
 * arguments, so each instance renders nothing when invoked.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the library page.

val libraryPageLambda1: ComposableLambda = composableLambdaInstance(1883752564, false, { _: Composer, _: Int -> })

val libraryPageLambda2: ComposableLambda = composableLambdaInstance(620853856, false, { _: Composer, _: Int -> })

val libraryPageLambda3: ComposableLambda = composableLambdaInstance(450014399, false, { _: Composer, _: Int -> })

/**
 * Each of these is one shared instance, not a fresh lambda per call.
 */
val libraryPageLambda4: ComposableLambda = composableLambdaInstance(279174942, false, { _: Composer, _: Int -> })

val libraryPageLambda5: ComposableLambda = composableLambdaInstance(-559060140, false, { _: Composer, _: Int -> })

val libraryPageLambda6: ComposableLambda = composableLambdaInstance(-26190740, false, { _: Composer, _: Int -> })

val libraryPageLambda7: ComposableLambda = composableLambdaInstance(-637082791, false, { _: Composer, _: Int -> })

/**
 * The eighth and last instance, with the same no-op body.
 */
val libraryPageLambda8: ComposableLambda = composableLambdaInstance(134742189, false, { _: Composer, _: Int -> })
