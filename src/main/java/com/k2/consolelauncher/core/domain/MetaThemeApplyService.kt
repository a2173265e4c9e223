package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.themes.data.MetaThemePackDetail

interface MetaThemeApplyService {
    /**
     * Applies the [groups] of [detail], reporting a message and a 0..1 fraction through
     * [onProgress].
     */
    suspend fun apply(
        detail: MetaThemePackDetail,
        groups: Set<ThemeApplyGroup>,
        onProgress: ((String, Float) -> Unit)?,
    ): Boolean
}
