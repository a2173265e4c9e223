/*
 * Draws two kinds of settings section header: a full-width row that animates its outline with
 * focus and its chevron with expansion, and a card whose body is drawn by
 * AccountProfileCardContent. The expandable row keeps no expansion state of its own: the caller
 * passes expanded and must flip it in onClick for the chevron to turn. Focus is the only local
 * state; onFocusChanged writes it and both border animations read it.
 */
package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.ChevronDown
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.screensettings.AccountProfileCardContent
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.decimalPercent
import com.k2.consolelauncher.ui.theme.percent
import org.kodein.emoji.Emoji
import org.koin.compose.koinInject

@Composable
fun ExpandableSettingsSection(
    emoji: Emoji,
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the focus flag survives recomposition; it starts false until the row first
    // gains focus.
    val isFocused = remember { mutableStateOf(false) }

    // Used as the border width below: 3 dp when focused and 0 dp otherwise, so no outline is drawn
    // at rest.
    val elevation by animateDpAsState(
        targetValue = if (isFocused.value) 3.dp else 0.dp
    )

    // Animates together with the width, from transparent to the primary color, so the outline
    // fades in instead of appearing at once.
    val borderColor by animateColorAsState(
        targetValue = if (isFocused.value) MaterialTheme.colorScheme.primary else Color.Transparent
    )

    // Rotating to -180 degrees turns the downward chevron to point up when expanded; collapsing
    // animates it back to 0.
    val rotation by animateFloatAsState(targetValue = if (expanded) -180f else 0f)

    // The modifier order matters: border and clickable come before padding, so the outline and the
    // tap area cover the padded edge of the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 15.percent().heightDp())
            .onFocusChanged { isFocused.value = it.isFocused }
            .border(elevation, borderColor, MaterialTheme.shapes.large)
            .clickable(onClick = onClick)
            .padding(Dimensions.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left over after the chevron, which pushes the icon
        // to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 4.5.decimalPercent().sp(),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium
        )

        Icon(
            imageVector = Lucide.ChevronDown,
            contentDescription = null,
            modifier = Modifier
                .size(6.percent().sizeDp())
                .rotate(rotation)
        )
    }
}

@Composable
fun SettingsCard(
    emoji: Emoji,
    title: String,
    content: @Composable () -> Unit,
) {
    // The player is resolved from Koin and passed down with the focus flag, so
    // AccountProfileCardContent can use both without its own injection.
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val isFocused = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.alpha(1f),
        shape = MaterialTheme.shapes.large,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = { AccountProfileCardContent(emoji, title, soundEffectsPlayer, isFocused, content) }
    )
}
