/*
 * Builds a CustomizeViewModel.ThemeBadges from provenance, enabled, label and detail, passing each
 * argument unchanged to the matching constructor parameter.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.Provenance

private object ThemeBadgesBuilder {
    fun build(
        provenance: Provenance,
        enabled: Boolean,
        label: String,
        detail: String,
    ): CustomizeViewModel.ThemeBadges =
        CustomizeViewModel.ThemeBadges(
            provenance = provenance,
            enabled = enabled,
            label = label,
            detail = detail,
        )
}
