/*
 * Header for an option dialog: a required title, plus an optional subtitle and composable art.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable

data class OptionDialogHeader(
    val title: String,
    val subtitle: String? = null,
    val art: (@Composable () -> Unit)? = null,
)
