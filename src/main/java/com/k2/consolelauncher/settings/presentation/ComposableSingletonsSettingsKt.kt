/*
 * Holds the Settings ComposableLambda instances as object properties. sceneWithArgLambda wraps
 * SettingsPage for a page id, and the other two are built from a91 and b91.
 */
package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.settings.domain.SettingsPageId

import unnamed.a91
import unnamed.b91
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer

/** Shared composable lambda instances for Settings. */
internal object ComposableSingletonsSettingsKt {

    internal val sceneLambda = ComposableLambda(a91(17), false, 732825430)

    internal val sceneWithArgLambda = ComposableLambda(
        { pageId: SettingsPageId, composer: Composer, changed: Int ->
            var dirty = changed
            if (dirty and 6 == 0) {
                dirty = dirty or if (composer.f(pageId.value)) 4 else 2
            }
            // When composer.S returns true, renders SettingsPage with the page id and the dirty
            // bits masked by 0xe; otherwise it calls composer.V instead.
            if (composer.S(dirty and 1, dirty and 0x13 != 18)) {
                SettingsPage(pageId, composer, dirty and 0xe)
            } else {
                composer.V()
            }
        },
        false,
        -945289183,
    )

    internal val footerLambda = ComposableLambda(b91(29), false, -990374350)
}
