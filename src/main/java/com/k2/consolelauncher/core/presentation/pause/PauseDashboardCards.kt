/*
 * Draws the friend entries of the pause dashboard: drawFriendAvatar makes a round avatar, and
 * friendCard sets it beside the friend's name and current activity. Colours and type styles come
 * from LocalThemeTokens, so both follow the active theme. friendCard tags each row with the
 * friend's key for tests and passes onDoubleTap to pauseSurface as its select action.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/** A friend's round avatar: the image at [imageUrl], else the initial of [name], else a person icon. */
@Composable
fun drawFriendAvatar(imageUrl: String?, size: Dp, name: String?) {
    val colors = LocalThemeTokens.current.colors
    Box(
        Modifier.size(size).clip(CircleShape).background(colors.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        // Branches are tried in order, so an image URL wins even when a name exists; an empty name
        // counts as missing, so "" with no URL falls through to the icon.
        when {
            // Crop fills the whole square, and the Box's CircleShape clip trims it to a circle.
            imageUrl != null -> CLImage(imageUrl, Modifier.size(size), ContentScale.Crop, null)
            // take(1) keeps one character, so "alex" shows "A".
            !name.isNullOrEmpty() -> Text(name.take(1).uppercase(), color = colors.onPrimaryContainer, style = LocalThemeTokens.current.typography.label)
            else -> DrawClIcon(ClIcon.Person, null, Modifier.size(size * 0.6f), colors.onPrimaryContainer)
        }
    }
}

/** A friend's card: avatar, name and what they are doing; selecting it runs [onDoubleTap] when there is one. */
@Composable
fun friendCard(friend: PauseFriend, onDoubleTap: (() -> Unit)?, modifier: Modifier) {
    val colors = LocalThemeTokens.current.colors
    Row(
        modifier
            .testTag("pauseFriend:${friend.key}")
            .pauseRowLabel(friend.name)
            .pauseSurface(colors.surface, colors.primaryContainer, onSelect = onDoubleTap)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawFriendAvatar(friend.avatarUrl, 32.dp, friend.name)
        // weight(1f) gives the text the width left after the 32 dp avatar and 10 dp gap, so long
        // text ellipsizes instead of widening the row.
        Column(Modifier.weight(1f)) {
            Text(friend.name, color = colors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = LocalThemeTokens.current.typography.label)
            // Read into a local so the null check smart-casts it; without an activity the row
            // shows only the name.
            val activity = friend.activity
            if (activity != null) {
                Text(activity, color = colors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = LocalThemeTokens.current.typography.caption)
            }
        }
    }
}
