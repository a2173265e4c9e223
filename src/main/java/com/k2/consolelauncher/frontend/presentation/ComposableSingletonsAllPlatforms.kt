package com.k2.consolelauncher.frontend.presentation

import unnamed.ComposableContentLambda3
import unnamed.ComposableLambda2

/**
 * Built once at file level so the same lambda instance is reused rather than recreated on each
 * use.
 */
internal val allPlatformsComposable107CL: ComposableLambda2 =
	ComposableLambda2(
		ComposableContentLambda3(0),
		false,
		1658383912,
	)
