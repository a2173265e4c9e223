/*
 * Defines three top-level composable lambdas, each keyed by a distinct integer with tracked set to
 * false; each block takes a Composer and an Int and draws nothing.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the found-folders rows.

val foundFoldersRowsLambda1: ComposableLambda = composableLambdaInstance(-1097236493, false, { _: Composer, _: Int -> })

val foundFoldersRowsLambda2: ComposableLambda = composableLambdaInstance(834893559, false, { _: Composer, _: Int -> })

val foundFoldersRowsLambda3: ComposableLambda = composableLambdaInstance(1950522470, false, { _: Composer, _: Int -> })
