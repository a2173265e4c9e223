package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.core.presentation.slots.LocalPortraitTopStackLayout
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.LocalClLayout
import org.koin.androidx.compose.koinViewModel
import unnamed.TopStackContent

class HomePortraitTopStack : PortraitTopStackSlot {
    @Composable
    override fun render(
        terminalMode: Boolean,
        terminalBlinkCursor: Boolean,
        enableLogcat: TopStackContent?,
    ) {
        val infoViewModel = koinViewModel<InfoViewModel>()
        val layout: ClLayout = LocalClLayout.current
        // Re-exposes the current ClLayout under the top-stack local so the content reads the same
        // layout.
        CompositionLocalProvider(LocalPortraitTopStackLayout provides layout) {
            // With no content given, nothing is drawn.
            enableLogcat?.Content(infoViewModel, terminalMode, terminalBlinkCursor)
        }
    }
}
