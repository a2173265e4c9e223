/*
 * Builds one ComposableLambda when the file loads, so every use shares that instance.
 */
package com.k2.consolelauncher.frontend.presentation

import unnamed.ComposableContentLambda3
import androidx.compose.runtime.internal.ComposableLambda

internal val allPlatformsComposable107CL: ComposableLambda =
	ComposableLambda(
		ComposableContentLambda3(0),
		false,
		1658383912,
	)
