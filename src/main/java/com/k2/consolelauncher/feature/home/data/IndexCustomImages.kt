package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.feature.home.presentation.StartupStep

/** Reports the custom-image indexing step, then indexes custom images and returns the result. */
internal suspend fun StartupGatewayAdapter.indexCustomImages(report: suspend (StartupStep) -> Unit) = run {
    // The step is reported before indexing starts, so listeners show the step while the images are
    // indexed.
    report(StartupStep.IndexingCustomImages)
    customImageRepository.refreshIncremental()
}
