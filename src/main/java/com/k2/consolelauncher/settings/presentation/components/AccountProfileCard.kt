/*
 * Lays out an account summary in a padded, medium-shaped Material card, with a column of text
 * lines for the name, username and email and the caller's action composable placed after that
 * column in the same row.
 */
package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.k2.consolelauncher.ui.theme.Dimensions

// Card showing the signed-in account's profile, with an optional trailing action.
@Composable
fun AccountProfileCard(displayName: String?, username: String, email: String?, avatarUrl: String? = null, action: (@Composable () -> Unit)? = null) {
    Card(
        modifier = Modifier.padding(Dimensions.cardPadding),
        shape = MaterialTheme.shapes.medium
    ) {
        Row {
            Column {
                // A null display name or email drops that line entirely rather than showing an
                // empty Text, so only the username line always appears.
                displayName?.let { Text(text = it) }
                Text(text = username)
                email?.let { Text(text = it) }
            }
            action?.invoke()
        }
    }
}
