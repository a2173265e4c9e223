package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.MediaScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Maps the layouts selected by a boolean flag to their home screen, emitting the resolved
 * [MediaScreen].
 */
internal class LayoutScreenTransform(
    private val adapter: MainScreenGatewayAdapter,
) {
    /**
     * Collects the home screen of the layouts selected by [enabled] and emits it into
     * [collector]. Without a layouts source it falls back to [MediaScreen.Home].
     */
    suspend fun transform(
        collector: FlowCollector<MediaScreen>,
        enabled: Boolean,
    ) {
        // A null source emits exactly one Home and ends, so collectors still get a screen instead
        // of an empty flow.
        val layouts =
            adapter.mediaLayouts ?: run {
                collector.emit(MediaScreen.Home)
                return
            }
        // emitAll keeps collecting until the layout flow completes, so this call suspends for as
        // long as that flow runs.
        collector.emitAll(
            layouts.layoutFor(enabled).map { layout ->
                layout.home
            },
        )
    }
}
