package com.k2.consolelauncher.di

import kotlinx.coroutines.Job
import io.ktor.client.HttpClient
import unnamed.ClientEngine
import unnamed.ContentPlugins
import unnamed.EngineConfig
import unnamed.HttpClientBuilder
import unnamed.HttpTimeoutPlugin
import unnamed.LoggingPlugins
import unnamed.PluginHost
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.plugin

/** Builds the launcher's HTTP client. The engine is closed together with the client,
 *  and every request it sends is timed by [LauncherHttpInterceptor]. */
internal fun launcherHttpClient(dispatcher: CoroutineDispatcher): HttpClient {
  // Plugins are installed before the engine config is attached and the client built, so the built
  // client carries the timeout, content and logging plugins.
  val config = HttpClientBuilder<EngineConfig>()
  config.engine { this.dispatcher = dispatcher }
  config.install(HttpTimeoutPlugin) {}
  config.install(ContentPlugins) {}
  config.install(LoggingPlugins) {}

  val engineConfig = EngineConfig()
  config.engineConfig(engineConfig)
  val engine = ClientEngine(engineConfig)
  val client = HttpClient(engine, config, true)
  // The engine is built here rather than by the client, so it has to be closed explicitly once the
  // client's job completes.
  client.coroutineContext[Job]!!.invokeOnCompletion { engine.close() }

  // The interceptor is added after construction because PluginHost only exists on a built client.
  client.plugin(PluginHost).interceptors.add(LauncherHttpInterceptor()::invoke)
  return client
}
