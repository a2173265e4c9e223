package com.k2.consolelauncher.feature.home.presentation.browse

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Measures the logo's luminance off the main thread and publishes the result
 * (`null` when it can't be measured) into the produced state.
 */
internal class LogoVeilLuminanceInnerLambda(
    private val context: Context,
    private val model: ImageModel,
) {
    /**
     * The bitmap decode and pixel loop run on the Default dispatcher, and a cancelled producer
     * publishes no value.
     */
    suspend operator fun invoke(scope: ProduceStateScope<Double?>) {
        scope.value = withContext(Dispatchers.Default) {
            logoLuminance(context, model)
        }
    }
}
