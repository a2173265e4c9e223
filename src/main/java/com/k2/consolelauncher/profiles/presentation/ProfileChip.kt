package com.k2.consolelauncher.profiles.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.profiles.ProfileRow
import com.k2.consolelauncher.ui.theme.LocalClLayout

/**
 * The active profile as a chip: avatar and name. Without [onClick] it only shows the profile.
 */
@Composable
fun profileChip(state: ProfileRow, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    val layout = LocalClLayout.current
    Row(
        modifier = modifier
            .testTag("profile_chip")
            .then(if (onClick != null) Modifier.clActivateOnA(onClick).clickable(role = Role.Button, onClick = onClick) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(layout.statusGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileAvatar(state.avatar, layout.avatar, Modifier.clip(CircleShape))
        Text(text = state.name, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelLarge)
    }
}
