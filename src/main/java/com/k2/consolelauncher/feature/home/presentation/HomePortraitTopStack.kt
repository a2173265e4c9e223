package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.core.presentation.slots.LocalPortraitTopStackLayout
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.LocalClLayout
import org.koin.androidx.compose.koinViewModel

class HomePortraitTopStack : PortraitTopStackSlot {
    @Composable
    override fun render(
        slid: Boolean,
        opened: Boolean,
        content: @Composable () -> Unit,
    ) {
        val infoViewModel = koinViewModel<InfoViewModel>()
        val layout: ClLayout = LocalClLayout.current
        // Re-exposes the current ClLayout under the top-stack local so the content reads the same
        // layout.
        CompositionLocalProvider(LocalPortraitTopStackLayout provides layout) {
            // The info screen stands above the screens; it takes its share only while slid in. (A guess:
            // no lowered render body is in the tree; the compiled lambda calls InfoScreenHost(model, false).)
            StackedStreamContent({ InfoScreenHost(infoViewModel, false) }, content, opened, true, slid)
        }
    }
}
