package com.k2.consolelauncher.profiles

import com.k2.consolelauncher.controls.AvatarRef
import com.k2.consolelauncher.controls.ProfileError

/**
 * Everything the switcher strip renders.
 * - [pin] is the PIN modal state, or null.
 */
data class ProfileSwitcherState(
  val active: ProfileRow,
  val rows: List<ProfileRow>,
  val addPersonEnabled: Boolean,
  val multiplePeople: Boolean = false,
  val switchingEnabled: Boolean,
  val open: Boolean,
  val adding: Boolean,
  val addError: ProfileError?,
  val switchError: ProfileError?,
  val draftName: String,
  val draftAvatar: AvatarRef,
  val pin: PinState? = null,
)
