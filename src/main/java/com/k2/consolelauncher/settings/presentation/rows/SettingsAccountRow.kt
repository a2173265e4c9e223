package com.k2.consolelauncher.settings.presentation.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.core.presentation.components.ServiceAvatar
import com.k2.consolelauncher.core.presentation.components.logoVectorFor
import com.k2.consolelauncher.core.presentation.settings.SettingsAccountBadge
import com.k2.consolelauncher.core.presentation.settings.SettingsRow

/** Header of an account pane: its title and the numbered steps to set the account up. */
@Composable
fun sectionHeader(title: String, steps: List<String>, modifier: Modifier?) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        steps.forEachIndexed { index, step ->
            Text("${index + 1}. $step", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * One account: its logo, name and sign-in status; a click signs in while signed out and signs
 * out while signed in. A busy row takes no clicks. A known avatar shows at the end.
 */
@Composable
fun settingsRow(
    title: String,
    status: String,
    signedIn: Boolean,
    onSignIn: () -> Unit,
    onSignOut: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier,
    busy: Boolean,
    avatarUrl: String?,
    avatarKind: String?,
) {
    SettingsRow(
        title = title,
        modifier = modifier,
        description = status,
        enabled = !busy,
        onClick = if (signedIn) onSignOut else onSignIn,
        leading = icon,
        trailing = avatarUrl?.let { url -> { ServiceAvatar(url, 32.dp, {}, Modifier, null) } },
    )
}

/** The logo of an achievements source as an account badge. */
@Composable
fun AchievementBadgeRow(source: AchievementSource, tint: Color?, size: Dp) {
    SettingsAccountBadge(rememberVectorPainter(logoVectorFor(source)), tint, Modifier, size.value)
}
