package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession

/**
 * Passes every input method request on to the next handler with the
 * fullscreen extract UI turned off.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object NoExtractUiInterceptor : PlatformTextInputInterceptor {

    /**
     * Must return Nothing, so the call below never completes normally; the session stays with the
     * next handler until the input method closes.
     */
    override suspend fun interceptStartInputMethod(
        request: PlatformTextInputMethodRequest,
        nextHandler: PlatformTextInputSession
    ): Nothing {
        // Only the extract UI setting is changed.
        nextHandler.startInputMethod(request.withoutExtractUi())
    }
}
