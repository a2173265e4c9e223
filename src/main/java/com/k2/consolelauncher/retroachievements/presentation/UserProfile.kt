/*
 * Turns a profile response into an AccountProfileCard. It builds the avatar string, reformats the
 * membership timestamp and fills the card body with UserProfileContent, which receives the URI
 * handler and the injected AppState.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.settings.presentation.components.AccountProfileCard
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.user.GetUserProfile

@Composable
fun userProfile(response: GetUserProfile.Response) {
  val uriHandler = LocalUriHandler.current
  val state: AppState = koinInject()

  // LocalDateTime.parse throws if response.a() does not exactly match yyyy-MM-dd HH:mm:ss. On
  // success the time part is dropped, leaving the full month name, the day without padding and the
  // year.
  AccountProfileCard(
    avatar = "https://retroachievements.org" + response.d(),
    avatarModel = response.c(),
    name = response.b(),
    membershipDate = "Member since ${
      LocalDateTime
        .parse(
          response.a(),
          DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        )
        .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
    }"
  ) {
    UserProfileContent(uriHandler, state, response)
  }
}
