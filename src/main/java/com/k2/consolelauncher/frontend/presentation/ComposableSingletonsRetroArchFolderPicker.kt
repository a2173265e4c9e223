/*
 * Builds two ComposableLambda values once when the file loads, so callers share them. They wrap
 * ComposeContentLambda objects made with 11 and 12.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda

internal val retroArchFolderPickerComposable107CL: ComposableLambda =
	ComposableLambda(
		ComposeContentLambda(11),
		false,
		1629156212,
	)

internal val retroArchFolderPickerComposable17CL: ComposableLambda =
	ComposableLambda(
		ComposeContentLambda(12),
		false,
		-979911149,
	)
