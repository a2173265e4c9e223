package com.k2.consolelauncher.profiles.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PersonOutline
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.k2.consolelauncher.controls.AvatarRef

/** A profile's avatar at [size]: the icon its id names (see Avatars), on a filled square. */
@Composable
fun ProfileAvatar(ref: AvatarRef, size: Dp, modifier: Modifier = Modifier) {
    val icon = when (ref.id) {
        "star" -> Icons.Rounded.Star
        "heart" -> Icons.Rounded.Favorite
        "face" -> Icons.Rounded.Face
        "home" -> Icons.Rounded.Home
        "thumb" -> Icons.Rounded.ThumbUp
        "bell" -> Icons.Rounded.Notifications
        "pin" -> Icons.Rounded.PushPin
        "guest" -> Icons.Rounded.PersonOutline
        else -> Icons.Rounded.Person
    }
    Box(
        modifier.size(size).background(MaterialTheme.colorScheme.secondaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(size * 0.6f), tint = MaterialTheme.colorScheme.onSecondaryContainer)
    }
}
