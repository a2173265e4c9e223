/*
 * Creates two shared composable lambdas with distinct integer keys and tracking off; neither body
 * draws anything.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the game folders page.

val gameFoldersLambda1: ComposableLambda = composableLambdaInstance(1965502155, false, { _: Composer, _: Int -> })

/**
 * Same empty block as the first, under a second key.
 */
val gameFoldersLambda2: ComposableLambda = composableLambdaInstance(823154854, false, { _: Composer, _: Int -> })
