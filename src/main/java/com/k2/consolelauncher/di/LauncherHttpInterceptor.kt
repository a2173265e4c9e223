package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.ScrapeStageStats
import unnamed.HttpPipeline
import unnamed.HttpRequest
import unnamed.HttpResponse

/** Records in [ScrapeStageStats] how long each request took, whether it succeeded or threw. */
internal class LauncherHttpInterceptor {
  suspend operator fun invoke(pipeline: HttpPipeline, request: HttpRequest): HttpResponse {
    val stats = ScrapeStageStats
    // The key is "http:" followed by the raw URL, so it stays distinct from other keys in
    // ScrapeStageStats.
    val endpoint = "http:" + request.url.raw
    // nanoTime is monotonic and is used only to take a difference.
    val start = System.nanoTime()

    // The finally block records the duration even when the request throws, and the exception still
    // propagates.
    return try { pipeline(request) } finally { stats.recordRequest(System.nanoTime() - start, endpoint) }
  }
}
