package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.settings.domain.SettingsPageId

import unnamed.a91
import unnamed.b91
import unnamed.o81
import androidx.compose.runtime.Composer

/** Shared composable lambda instances for Settings. */
internal object ComposableSingletonsSettingsKt {

    /**
     * Created once so every composition shares the same lambda instance.
     */
    internal val sceneLambda = o81(a91(17), false, 732825430)

    internal val sceneWithArgLambda = o81(
        { pageId: SettingsPageId, composer: Composer, changed: Int ->
            var dirty = changed
            // The low bits record whether pageId changed; when they are unset, the composer
            // compares the page value to decide.
            if (dirty and 6 == 0) {
                dirty = dirty or if (composer.f(pageId.value)) 4 else 2
            }
            // The body is skipped only when inputs are unchanged and the composer allows skipping.
            if (composer.S(dirty and 1, dirty and 0x13 != 18)) {
                SettingsPage(pageId, composer, dirty and 0xe)
            } else {
                composer.V()
            }
        },
        false,
        -945289183,
    )

    internal val footerLambda = o81(b91(29), false, -990374350)
}
