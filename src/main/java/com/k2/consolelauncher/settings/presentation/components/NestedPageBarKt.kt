/*
 * Draws a 56 dp high header with a tappable back target and a two-line text column beside it. Only
 * the back box takes input, and it calls onBack. The texts just show the title and backLabel
 * strings the caller passes in.
 */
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
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/** Header row for a nested page: a back button, a title and a one-line subtitle. */
@Composable
fun NestedPageHeader(
    title: String,
    backLabel: String,
    onBack: () -> Unit,
) {
    // The height is fixed at 56 dp, so the 48 dp back box and the two texts must fit inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Resolved in the row scope and passed as the click label, because the icon below gives no
        // description of its own.
        val backDescription = stringResource(R.string.action_back)
        // The 48 dp box gives a larger tap area than the 24 dp icon. Tests find the box by its
        // tag.
        Box(
            modifier = Modifier
                .testTag("home-editor-back")
                .size(48.dp)
                .semantics { role = Role.Button }
                .clickable(onClickLabel = backDescription, role = Role.Button, onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so the icon adds no spoken text; the box's click label
            // names the action instead.
            Icon(
                imageVector = ClIcons.toImageVector(ClIcon.Back),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalThemeTokens.current.colors.textSecondary,
            )
        }
        // Gap between the back target and the texts.
        Spacer(Modifier.width(8.dp))
        // The column stacks the title above backLabel and takes only the width the texts need.
        Column {
            // The title uses the label style with the title color, so it stands out from the
            // caption below it.
            Text(
                text = title,
                style = LocalThemeTokens.current.typography.label,
                color = LocalThemeTokens.current.colors.title,
            )
            // Kept to one line so a long backLabel cannot make the column taller than the fixed
            // row height.
            Text(
                text = backLabel,
                style = LocalThemeTokens.current.typography.caption,
                color = LocalThemeTokens.current.colors.textSecondary,
                maxLines = 1,
            )
        }
    }
}
