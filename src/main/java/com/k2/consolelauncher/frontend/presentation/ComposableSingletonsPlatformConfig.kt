/*
 * Builds three ComposableLambda values once when the file loads, and every caller shares them.
 * Each wraps its own lambda object, made with a different integer argument.
 */
package com.k2.consolelauncher.frontend.presentation

import unnamed.ComposableIdLambda
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda

internal val platformConfigIdLambda4CL: ComposableLambda =
	ComposableLambda(
		ComposableIdLambda(29),
		false,
		1012500620,
	)

internal val platformConfigComposable107CL: ComposableLambda =
	ComposableLambda(
		ComposeContentLambda(0),
		false,
		-1984169780,
	)

internal val platformConfigComposable17CL: ComposableLambda =
	ComposableLambda(
		ComposeContentLambda(1),
		false,
		-2101806549,
	)
