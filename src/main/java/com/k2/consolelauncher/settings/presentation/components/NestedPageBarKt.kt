package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.hasHints
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout

import unnamed.PageBarGlyphs
import unnamed.SurfaceEdge

/**
 * Bottom hint bar for a nested settings page. Draws nothing when none of the
 * given labels yields a hint.
 */
@Composable
fun PageBar(
    labels: List<PageBarLabel?>,
) {
    // Returns before any surface is drawn, so a page with no hints leaves no empty bar.
    if (!hasHints(labels)) return

    val layout = LocalClLayout.current
    ClSurfaceContainer(
        ClTheme.tokensFrom().surfaces.forKind(SurfaceKind.Row),
        SurfaceEdge.Bottom,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = layout.padding(16.dp), vertical = layout.padding(8.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null labels are skipped entirely, so they take no spacer and leave no gap; each
            // present label gets its own leading spacer, including the first.
            labels.forEach { label ->
                if (label != null) {
                    // Spacing goes through layout.padding so it scales with the current layout
                    // like the bar's own padding.
                    Spacer(Modifier.width(layout.padding(24.dp)))
                    ClHintBar.Zone(label)
                }
            }
        }
    }
}

/** Header row for a nested page: a back button, a title and a one-line subtitle. */
@Composable
fun NestedPageHeader(
    title: String,
    backLabel: String,
    onBack: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val backDescription = stringResource(R.string.action_back)
        // The 48dp box gives the 24dp icon a larger touch target; the click label carries the
        // spoken description, so the icon itself has none.
        Box(
            modifier = Modifier
                .testTag("home-editor-back")
                .size(48.dp)
                .semantics { role = Role.Button }
                .clickable(onClickLabel = backDescription, role = Role.Button, onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = PageBarGlyphs.back(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ClTheme.colors.iconColor,
            )
        }
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = title,
                style = ClTheme.typography.label,
                color = ClTheme.colors.titleColor,
            )
            // Caption is held to one line so the header keeps its fixed 56dp height.
            Text(
                text = backLabel,
                style = ClTheme.typography.caption,
                color = ClTheme.colors.iconColor,
                maxLines = 1,
            )
        }
    }
}
