package com.k2.consolelauncher.discord.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.k2.consolelauncher.core.presentation.components.dialogs.ArityFunction

// Shared composable lambda instance used by the social tab.
val socialTabLambda: ComposableLambda = composableLambdaInstance(-239975443, false, ArityFunction(9))
