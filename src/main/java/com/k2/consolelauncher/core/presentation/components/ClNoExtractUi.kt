@file:OptIn(ExperimentalComposeUiApi::class)

package com.k2.consolelauncher.core.presentation.components

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

// Keeps the IME out of its fullscreen extract mode for every text field in [content].
@Composable
fun ClNoExtractUi(content: @Composable () -> Unit) {
    InterceptPlatformTextInput(NoExtractUiInterceptor, content)
}

// Wraps the request so the editor it creates carries IME_FLAG_NO_EXTRACT_UI.
fun PlatformTextInputMethodRequest.withoutExtractUi(): PlatformTextInputMethodRequest =
    object : PlatformTextInputMethodRequest {
        override fun createInputConnection(outAttributes: EditorInfo): InputConnection {
            // The wrapped request fills outAttributes first; the flag is OR-ed after so it is not
            // overwritten.
            val connection = this@withoutExtractUi.createInputConnection(outAttributes)
            // OR keeps every option already set and only adds the no-extract flag.
            outAttributes.imeOptions = outAttributes.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            return connection
        }
    }
