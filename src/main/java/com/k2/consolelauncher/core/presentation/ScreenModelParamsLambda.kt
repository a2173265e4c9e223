/*
 * Builds Koin parameters on demand by calling the factory held in the state, or returns an empty
 * ParametersHolder when the state holds null.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

internal class ScreenModelParamsLambda(
    private val state: State<(() -> ParametersHolder)?>,
) : () -> ParametersHolder {
    /**
     * The state is read on every call, so a factory set later is used by the next call.
     */
    override fun invoke(): ParametersHolder =
        state.value?.invoke() ?: emptyParametersHolder()
}
