package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import unnamed.MetaThemeApplyProgress

interface MetaThemeApplyService {
    /**
     * Applies [pack] to [targets], reporting through [progress].
     */
    suspend fun apply(
        pack: MetaThemePackDetail,
        targets: Set<MetaThemeTarget>,
        progress: MetaThemeApplyProgress,
    ): MetaApplyResult
}
