package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance of the storage page.

val storagePageLambda1: ComposableLambda = composableLambdaInstance(-1901075606, false, { _: Composer, _: Int -> })
