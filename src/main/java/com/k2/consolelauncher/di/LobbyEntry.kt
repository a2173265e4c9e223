/*
 * A composable that accepts an optional navigator, ignores it and draws nothing.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import androidx.compose.runtime.Composable

@Composable
fun LobbyEntry(navigator: AppNavigator?) = Unit
