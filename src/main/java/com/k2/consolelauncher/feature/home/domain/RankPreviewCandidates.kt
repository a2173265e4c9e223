package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Orders the candidates for the preview: most media types first, then most recently played, then
 * by title, then by entity id; returns their entities.
 */
fun rankPreviewCandidates(candidates: List<PreviewCandidate>): List<ShortcutEntity> =
    candidates.sortedWith(
        PreviewRankingThenByEntityId(
            PreviewRankingThenBy(
                PreviewRankingThenByDescending(PreviewRankingCompareByDescending()),
                String.CASE_INSENSITIVE_ORDER,
            ),
        ),
    ).map { it.entity }
