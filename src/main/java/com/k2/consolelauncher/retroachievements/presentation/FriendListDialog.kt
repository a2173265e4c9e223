/*
 * Shows a RetroAchievements friends list with Compose. FriendsList turns the injected handler's
 * state into a StateLayout state, and passes a remembered FriendsListState and the handler to
 * FriendsListContent. FriendsListContent draws a header with the online count and a relationship
 * dropdown, then a lazy column over handler.friendsList. Each row is a FriendItem: a profile
 * picture with a status dot, the username and optional rich presence. Tapping a row toggles a
 * dialog whose two options open the user's profile page or a new message page on the site.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mail
import com.composables.icons.lucide.Users
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.Audio
import com.k2.consolelauncher.core.presentation.components.SimpleDropdown
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.Relationship
import com.k2.consolelauncher.retroachievements.data.Status
import com.k2.consolelauncher.retroachievements.data.getOnlineFriendsCount
import com.k2.consolelauncher.retroachievements.domain.FriendsListState
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.getPercentage
import org.koin.compose.koinInject

// Status dot drawn in the bottom-end corner of the profile picture
@Composable
fun BoxScope.StatusBorder(user: RAUser) {


    // The when has no else branch, so a new Status value will not compile until it gets a color
    // here.
    val statusColor = when (user.status()) {
        Status.Online -> MaterialTheme.colorScheme.primary
        Status.Offline -> MaterialTheme.colorScheme.error
        Status.Playing -> MaterialTheme.colorScheme.secondary
    }

    // Padding comes before size, so the dot sits slightly in from the picture's corner. The border
    // uses the background color, which draws a ring that separates the dot from the picture.
    Box(
        modifier = Modifier
            .padding(getPercentage(0.15).value)
            .size(getPercentage(4.5).value)
            .align(Alignment.BottomEnd)
            .background(statusColor, CircleShape)
            .border(getPercentage(0.5).value , MaterialTheme.colorScheme.background, CircleShape)
    )


}



@Composable
fun FriendItem(
    user: RAUser,
){
    val audio = koinInject<Audio>()

    // Remembered per row, so the dialog's open flag survives recomposition. Row clicks toggle it
    // and onDismiss clears it.
    var showMenu = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current


    // Clip comes before clickable, so the ripple keeps the medium shape. Padding comes after
    // clickable, so the padded area also takes taps.
    Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable { audio.playAndExecute { showMenu.value = !showMenu.value } }
            .padding(Dimensions.padding)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spaceBetween)
    ) {
        Box {
            val url = user.profile?.d() ?: "/UserPic/${user.username}.png"
            // The status is null here, so the dot comes only from StatusBorder, which aligns
            // itself in this Box.
            ProfilePictureWithBorder(
                url = "https://retroachievements.org" + url,
                modifier = Modifier.size(getPercentage(15).value)
                ,
                status = null,

                )
            StatusBorder(user)

            if (showMenu.value){
                OptionDialog(
                    onDismiss = {showMenu.value = false},
                    items = listOf(OptionDialogData(icon = Lucide.Users, label = stringResource(R.string.view_user_profile)) {
                        // The username is put into the URL as it stands, with no encoding.
                        uriHandler.openUri("https://retroachievements.org/user/${user.username}")
                    }, OptionDialogData(icon = Lucide.Mail, label = stringResource(R.string.send_direct_message)){
                        uriHandler.openUri("https://retroachievements.org/messages/new/${user.username}")
                    })

                )



            }
        }

        // A weight of 1f gives the text column all the width left after the picture.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = user.username,
                fontSize = Dimensions.titleFontSize,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
            )
            // The second line is left out when there is no rich presence, and it is capped at two
            // lines.
            user.richPresence()?.let {
                Text(
                    text = it,
                    fontSize = Dimensions.subtitleFontSize,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                )
            }


        }
    }
}



@Composable
fun FriendsListContent(
    state: FriendsListState,
    handler: RetroAchievementsHandler,

    modifier: Modifier = Modifier
){
    val audio = koinInject<Audio>()
    // The rows come from the handler. The state passed in only supplies and receives the
    // dropdown's selection.
    val items = handler.friendsList
    val contentPadding = PaddingValues(Dimensions.spaceVerticallyBetween)
    val verticalSpaceBetween = Dimensions.spaceVerticallyBetween

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(verticalSpaceBetween)
        ) {
            // The count text comes from the getOnlineFriendsCount extension on the list and is
            // shown as a rounded chip.
            Text(
                text = items.getOnlineFriendsCount(),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.background(
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    shape = MaterialTheme.shapes.small
                ).padding(Dimensions.innerPadding)

            )
            // The weighted spacer pushes the dropdown to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // All Relationship entries are offered. The selection is read from
            // state.relationship.value and changes go back through updateRelationship.
            SimpleDropdown(
                options = Relationship.entries.toTypedArray(),
                selectedOption = state.relationship.value,
                onOptionSelected = { relationship ->
                    state.updateRelationship(relationship)
                },
            )
        }


        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(verticalSpaceBetween),
            horizontalAlignment = Alignment.Start
        ) {
            // Keying by id keeps each row's remembered menu flag with the same user when the list
            // changes order. The lazy list rejects duplicate ids.
            items(
                items = items,
                key = { it.id },
            ) { item ->
                FriendItem(
                    user = item,

                )
            }

        }


    }





}



@Composable
fun FriendsList(
    modifier: Modifier = Modifier
){
    val audio = koinInject<Audio>()
    // Remembered so the relationship selection lasts across recompositions of this composable.
    val state = remember { FriendsListState() }
    val handler = koinInject<RetroAchievementsHandler>()


    // Only Sync maps to Loaded. Uninitialized and Login both become errors with fixed messages.
    StateLayout(
        state = when(handler.state){
            RetroAchievementsHandlerState.Uninitialized -> {
                State.Error("RetroAchievements not initialized")

            }
            RetroAchievementsHandlerState.Login -> {
                State.Error("RetroAchievements paused")
            }
            RetroAchievementsHandlerState.Sync -> {
                State.Loaded

            }
        },
        modifier = modifier,

        ){
        FriendsListContent(
            state = state,
            handler = handler,
            modifier = Modifier
        )
    }
}
