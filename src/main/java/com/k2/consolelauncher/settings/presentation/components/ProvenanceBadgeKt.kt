/*
 * Picks one visual for each Provenance case. Theme shows a filled pill with
 * provenance.source.name, and Yours shows a TextAction for resetting. Default shows nothing. The
 * two reset callbacks are only read in the Yours case.
 */
package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PackKind
import com.k2.consolelauncher.core.model.PackRef
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

private val retroPack = PackRef(PackKind.MetaTheme, "retro", "Retro Pack")

/**
 * Shows where a setting's value comes from: nothing for the default, a badge
 * naming the owning theme pack, or a reset action for a user-set value.
 */
@Composable
fun ProvenanceBadge(
    provenance: Provenance,
    resetToTheme: (() -> Unit)?,
    resetToDefault: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    when (provenance) {
        // Nothing is composed here, so the caller's modifier goes unused and the badge takes no
        // space.
        Provenance.Default -> Unit

        is Provenance.Theme -> Text(
            text = stringResource(R.string.settings_provenance_theme, provenance.source.name),
            style = LocalThemeTokens.current.typography.label,
            color = LocalThemeTokens.current.colorScheme.onSecondaryContainer,
            modifier = modifier
                .background(LocalThemeTokens.current.colorScheme.secondaryContainer, CircleShape)
                .padding(horizontal = 10.dp, vertical = 4.dp),
        )

        // A user-set value offers a way back: to the theme's value if possible, otherwise to the
        // default.
        Provenance.Yours -> {
            // resetToTheme wins when both are given. If both are non-null, the theme reset is
            // used; if only resetToDefault is set, that one is used.
            val action = resetToTheme ?: resetToDefault
            // If both callbacks are null, a user-set value shows no action at all.
            if (action != null) {
                // The label uses the same null check on resetToTheme as action does, so the text
                // always names the callback that onClick runs.
                TextAction(
                    text = stringResource(
                        if (resetToTheme != null) {
                            R.string.settings_reset_to_theme
                        } else {
                            R.string.settings_reset_to_default
                        },
                    ),
                    onClick = action,
                    modifier = modifier,
                )
            }
        }
    }
}
