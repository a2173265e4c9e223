package com.k2.consolelauncher.di

import com.k2.consolelauncher.themes.data.ThemesIndexRepository
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scope's HttpClient is passed as the repository's HTTP client.
 */
internal val ThemesIndexRepositoryFactory: (Scope, ParametersHolder) -> ThemesIndexRepository = { scope, _ -> ThemesIndexRepository(httpClient = scope.get<HttpClient>()) }
