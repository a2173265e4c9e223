package com.k2.consolelauncher.frontend.domain

import java.io.IOException

/** See [CoreDownloadFailure]. */
class CoreDownloadException(
    val failure: CoreDownloadFailure,
    cause: Throwable? = null
) : IOException(failure.explanation, cause)
