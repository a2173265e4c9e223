package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.ScrapeStageStats
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

/** Records in [ScrapeStageStats] how long each request took, whether it succeeded or threw. */
internal class LauncherHttpInterceptor {
  suspend operator fun invoke(pipeline: Sender, request: HttpRequestBuilder): HttpClientCall {
    // The key is "http:" followed by the raw URL, so it stays distinct from other keys in
    // ScrapeStageStats.
    val endpoint = "http:" + request.url.buildString()
    // nanoTime is monotonic and is used only to take a difference.
    val start = System.nanoTime()

    // The finally block records the duration even when the request throws, and the exception still
    // propagates.
    return try { pipeline.execute(request) } finally { ScrapeStageStats.record(System.nanoTime() - start, endpoint) }
  }
}
