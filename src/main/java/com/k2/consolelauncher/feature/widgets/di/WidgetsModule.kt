/*
 * Registers the widgets feature's Koin singletons: account, library, data source and refresher.
 * The library receives a box-art lambda that resolves the default widget box-art media slot with
 * the artwork pick that is current at each call, so later settings changes reach later lookups.
 */
package com.k2.consolelauncher.feature.widgets.di

import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.feature.widgets.data.RetroWidgetAccount
import com.k2.consolelauncher.feature.widgets.data.ShortcutWidgetLibrary
import com.k2.consolelauncher.feature.widgets.domain.BoxArt
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.ui.WidgetRefresher
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The widgets' account, data source and refresher, each a singleton.
 */
val WidgetsModule: Module = module {
    // Each get() is resolved by type from definitions elsewhere in the Koin graph.
    single<WidgetAccount> { RetroWidgetAccount(get(), get(), get()) }
    single<WidgetLibrary> {
        val imageService = get<ShortcutImageService>()
        val artwork = get<ArtworkSettingsGateway>()
        // The box-art slot must exist; resolving the library fails without it.
        val spec = requireNotNull(MediaSlots.findById("widget.default.boxArt"))
        // A null result from resolveSlotMedia yields no BoxArt; an Icon image type marks the art
        // as an icon.
        ShortcutWidgetLibrary(get(), get(), get()) { entity ->
            imageService.resolveSlotMedia(entity, spec, artwork.observeArtwork().value.resolvePick(spec))
                ?.let { BoxArt(it.path, it.type == ImageType.Icon) }
        }
    }
    single { WidgetDataSource(get(), get(), get()) }
    // androidContext() needs Koin to have been started with an Android context.
    single { WidgetRefresher(androidContext()) }
}
