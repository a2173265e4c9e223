/*
 * Supplies media layouts both as an always-valued StateFlow and as a Flow chosen by an enabled
 * flag.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.MediaLayouts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Source of the media-transport layouts. */
interface MediaLayoutsProvider {
    fun layoutFlow(): StateFlow<MediaLayouts>

    fun layoutFor(enabled: Boolean): Flow<MediaLayouts>
}
