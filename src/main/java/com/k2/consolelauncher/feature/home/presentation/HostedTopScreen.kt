/*
 * A hosted top screen is any parameterless composable returning nothing.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable

typealias HostedTopScreen = @Composable () -> Unit
